/*
 * Wraps a second, separately built Dialog that shows the progress_custom layout centered with no
 * background dimming. showProgress, isProgressShowing and hide all act on that inner dialog, not
 * on this outer Dialog.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.welvivio.teachercert.R;

public class CustomProgressDialog extends Dialog {
    private Context context;
    private Dialog progressDialog;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initDialog() {
        // The inner dialog gets the Custom_Progress theme and can be cancelled with the back key.
        progressDialog = new Dialog(context, R.style.Custom_Progress);
        progressDialog.setContentView(R.layout.progress_custom);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind the spinner undarkened.
        lp.dimAmount = 0f;
        progressDialog.getWindow().setAttributes(lp);
    }

    public void showProgress() {
        progressDialog.show();
    }

    public boolean isProgressShowing() {
        return progressDialog.isShowing();
    }

    @Override
    public void hide() {
        // Dismisses the inner dialog rather than hiding it, so isProgressShowing reports false
        // afterwards.
        progressDialog.dismiss();
    }

}
