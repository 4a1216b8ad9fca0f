/*
 * Shows a short Toast through the application context, so no activity is needed; the calling
 * thread must have a Looper.
 */
package com.welvivio.teachercert.view.utils;

import android.widget.Toast;

import com.welvivio.teachercert.view.activity.ZYApplication;

/**
 * 用应用上下文弹出短提示
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ZYApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
