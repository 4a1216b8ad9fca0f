/*
 * A self-contained loading dialog using the progress_custom layout. The constructor applies the
 * Custom_Progress theme, fills in or hides the message text, sets the cancel behaviour and removes
 * dimming. The spinner animation is started from window focus changes. setMessage can change the
 * text later, and hide and isLoading wrap dismiss and isShowing.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivio.teachercert.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, boolean cancelable, OnCancelListener cancelListener) {
        super(context,R.style.Custom_Progress);
        initView(message,cancelable,cancelListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus and calls start each time. The spinner image's
        // background must be an AnimationDrawable or the cast throws.
        ImageView imageView = findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

    /*
     * Displays or changes the loading message.
     */
    public void setMessage(CharSequence message) {
        // A null or empty message is ignored, leaving the previous text and visibility untouched.
        // A non-empty one also re-shows the view that initView may have set to GONE.
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    private void initView(CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        setTitle("");
        setContentView(R.layout.progress_custom);
        // With no message the text view is removed from the layout entirely, so the spinner stands
        // alone.
        if (message == null || message.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
        }
        setCancelable(cancelable);

        // Touches outside never cancel, even when cancelable is true; only the back key can then
        // cancel and reach cancelListener.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void hide() {
        // The guard makes hide a no-op when the dialog is not showing.
        if (isShowing()) {
            dismiss();
        }
    }

    public boolean isLoading() {
        return isShowing();
    }
}
