// Stand-in for AndPermission 2.0.0-rc12 Setting (com.yanzhenjie:permission, not on Maven Central).
package com.yanzhenjie.permission;

public interface Setting {

    Setting onComeback(Setting.Action comeback);

    void start();

    interface Action {
        void onAction();
    }
}
