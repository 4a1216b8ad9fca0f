// Stand-in for AndPermission 2.0.0-rc12 Action (com.yanzhenjie:permission, not on Maven Central).
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
