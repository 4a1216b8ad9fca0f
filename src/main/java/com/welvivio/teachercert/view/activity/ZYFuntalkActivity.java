/*
 * Online service screen that shows explanatory text under a titled header, with a back button that
 * closes it.
 */
package com.welvivio.teachercert.view.activity;

import android.view.View;
import android.widget.TextView;

import com.welvivio.teachercert.R;

/**
 * 在线客服（客服 SDK 的会话页不在此，只显示客服说明）
 */
public class ZYFuntalkActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyfuntalk;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("在线客服");
        // The back button only finishes this activity.
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
