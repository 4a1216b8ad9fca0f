/*
 * Shared base for the live screens. It provides helpers to hide the action bar or go full screen,
 * start another activity, show a toast from any thread, and read the current orientation.
 */
package com.bokecc.livemodule.cclive;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class ZYCCLiveBaseActivity extends AppCompatActivity {

    public void setFullscreen() {
        // requestWindowFeature must run before content is set, so this has to be called before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideActionBar();
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 打开activity
     *
     * @param activity
     */
    public void openActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * 显示Message
     *
     * @param message
     */
    public void showMessage(final String message) {
        // On the main thread the toast is shown directly; from any other thread it is posted to
        // the main looper.
        if (isOnMainThread()) {
            showToast(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
        }
    }

    private void showToast(String message) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
