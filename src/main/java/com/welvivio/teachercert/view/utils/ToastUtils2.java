/*
 * Shows short text toasts, either the platform style or a centered custom layout, from a string or
 * a string resource. All four methods share one static Toast: each call cancels the previous
 * toast, then shows a new one only on the main thread.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvivio.teachercert.R;

/**
 * toast
 */

public class ToastUtils2 {

    /**
     * Holds the last toast shown by any of the four methods, along with the Context it was built
     * with.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // The cancel happens before the thread check, so a call from a background thread still
        // hides the current toast but shows nothing.
        if (toast != null) {
            toast.cancel();
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // makeText returns its own toast with the default layout and position, and it replaces the
        // one built just above.
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastRes(Context context, @StringRes int msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast = Toast.makeText(context, context.getResources().getString(msg), Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCustomToastRes(Context context, @StringRes int msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The layout must contain a TextView with id tv_toast, because its text is set without a
        // null check.
        View view = View.inflate(context, R.layout.toast_layout, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(context.getResources().getString(msg));
        toast.setView(view);
        // The toast is placed at the screen center with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustomToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(context, R.layout.toast_layout, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
