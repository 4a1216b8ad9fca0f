// Stand-in for AndPermission 2.0.0-rc12 Options (com.yanzhenjie:permission, not on Maven Central).
package com.yanzhenjie.permission;

import android.content.Context;

import com.yanzhenjie.permission.runtime.Runtime;

public class Options {
    private final Context context;

    Options(Context context) {
        this.context = context;
    }

    public Runtime runtime() {
        return new Runtime(context);
    }
}
