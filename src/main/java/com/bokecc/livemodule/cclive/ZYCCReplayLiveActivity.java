/*
 * Shows the CC replay screen with the replay layout, keeps the screen awake while it is open, and
 * closes itself when the close icon is tapped.
 */
package com.bokecc.livemodule.cclive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.bokecc.livemodule.R;

/**
 * CC 回放页：回放登录成功后由 ZYCCLiveLoginActivity 打开
 */
public class ZYCCReplayLiveActivity extends ZYCCLiveBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate and setContentView, so it is
        // already in place when the window is set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.activity_cclive_replay);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFinishing stops a second tap from calling finish again while the activity is
                // already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }
}
