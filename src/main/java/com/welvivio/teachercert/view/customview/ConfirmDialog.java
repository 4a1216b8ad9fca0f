/*
 * Confirmation dialog built as a DialogFragment. newInstance puts the four texts into the fragment
 * arguments, and onCreateDialog reads them back under the same keys to build an AlertDialog. The
 * confirm callback is held in a plain field rather than the arguments.
 */
package com.welvivio.teachercert.view.customview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 确认弹窗：左边取消，右边确认，点确认回调 onConfirm
 */
public class ConfirmDialog extends DialogFragment {

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The keys title, message, cancel and confirm must match the reads in onCreateDialog.
     */
    public static ConfirmDialog newInstance(String title, String message, String cancelText, String confirmText) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Not kept in the arguments, so a dialog the system recreates has no listener until it is set
     * again; with none, confirm only closes the dialog.
     */
    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        // Always uses the fixed tag ConfirmDialog.
        show(manager, "ConfirmDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects an instance made by newInstance; otherwise getArguments returns null.
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("cancel"), null)
                .setPositiveButton(args.getString("confirm"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .create();
    }
}
