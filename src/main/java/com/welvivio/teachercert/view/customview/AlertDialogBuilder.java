/*
 * Holds dialog settings in fields through chained setters, and show builds a fresh AlertDialog
 * from them. Buttons are added without handlers, and after the dialog is shown bind replaces their
 * click listeners. This lets dismissOnClick decide whether a tap closes the dialog, instead of the
 * default auto-close. setVisible and dismiss work on the most recently built dialog.
 */
package com.welvivio.teachercert.view.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * 提示框：标题、内容、确认/取消按钮，链式设置后 show
 */
public class AlertDialogBuilder {

    private Context context;
    private AlertDialog dialog;
    private String title;
    private String msg;
    private boolean cancelable = true;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    /**
     * Drawable resource id for the positive button; 0 leaves the default background.
     */
    private int positiveBackground;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Performs no setup; it only returns this so a chain can start with it.
     */
    public AlertDialogBuilder builder() {
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    /**
     * @param dismissOnClick 点按钮后是否关闭
     */
    public void show(boolean dismissOnClick) {
        // Each call builds a new AlertDialog and overwrites the dialog field, so dismiss reaches
        // only the latest one.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable);
        if (positiveText != null) {
            // The handler is null here because a standard AlertDialog button handler always closes
            // the dialog; bind attaches the real one after show.
            b.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            b.setNegativeButton(negativeText, null);
        }
        dialog = b.create();
        dialog.show();
        // Called after show because the dialog creates its button views when it is first shown.
        bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener, dismissOnClick);
        bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener, dismissOnClick);
        // The background is set only when a resource id was given and the positive button exists.
        if (positiveBackground != 0 && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(positiveBackground);
        }
    }

    public AlertDialogBuilder setPositiveButtonBackground(int resId) {
        positiveBackground = resId;
        return this;
    }

    /** true：显示（点按钮后关闭）；false：关闭 */
    public void setVisible(boolean visible) {
        if (visible) {
            // Goes through show(true), so each call builds a new dialog whose buttons close it
            // when tapped.
            show(true);
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void bind(Button button, final View.OnClickListener listener, final boolean dismissOnClick) {
        if (button == null) {
            return;
        }
        // Captures the dialog from this show call, so a tap closes that instance even if a later
        // show replaces the field.
        final AlertDialog owner = dialog;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first. The dialog then closes only when
                // dismissOnClick is true; with false, the caller must dismiss it.
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismissOnClick) {
                    owner.dismiss();
                }
            }
        });
    }
}
