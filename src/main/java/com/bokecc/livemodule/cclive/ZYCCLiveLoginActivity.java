/*
 * Login screen that reads the live URL, password, user name and title from the intent extras and
 * logs in through LivePlayLoader. It registers itself as the login listener on both
 * LiveRoomManager and ReplayManager. A success callback from either opens the matching live or
 * replay screen and closes this one, while failures are shown as toasts. Both listeners are
 * cleared in onDestroy.
 */
package com.bokecc.livemodule.cclive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.popup.LoginHelper;
import com.bokecc.livemodule.live.LiveRoomManager;
import com.bokecc.livemodule.login.LoginListener;
import com.bokecc.livemodule.login.LoginType;
import com.bokecc.livemodule.replay.ReplayManager;

public class ZYCCLiveLoginActivity extends ZYCCLiveBaseActivity implements LoginListener {

    View rootView;
    LoginHelper loginHelper;
    private ImageView closeButton;

    private LivePlayLoader liveLoader;

    private String liveUrl, password, userName, tableId, liveTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cclive_login);

        initViews();
        registerListeners();

        // get intent data
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to empty strings, so an absent URL leads to the error message
        // below instead of a login.
        liveUrl = bundle.getString("ZhiBoUrl","");
        password = bundle.getString("psw","");
        userName = bundle.getString("UserName","");
        tableId = bundle.getString("TableId","");
        liveTitle = bundle.getString("title","");


        // init liveLoader
        liveLoader = new LivePlayLoader();
        if(TextUtils.isEmpty(liveUrl)){
            showMessage("直播数据异常，请联系班主任");
        }else{
            // The loader parses the URL, and the result is passed on with the user name and
            // password. The outcome arrives through the LoginListener methods.
            liveLoader.login(liveLoader.parseUrl(liveUrl), userName, password);
        }
    }

    private void initViews() {
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        loginHelper = new LoginHelper(this);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing check avoids calling finish again on a screen that is already
                // closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    private void registerListeners() {
        LiveRoomManager.getInstance().setLoginListener(this);
        ReplayManager.getInstance().setLoginListener(this);
    }

    @Override
    public void onLoginStart() {
    }

    @Override
    public void onLoginSuccess(final LoginType type) {
        // The check is skipped once the screen is finishing, so a success that arrives after
        // closing opens nothing.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each login type opens its own player and finishes this screen; any other
                    // type does nothing.
                    if (type == LoginType.LIVE) {
                        showMessage("直播间登录成功");
                        openActivity(ZYCCLiveActivity.class);
                        finish();
                    } else if (type == LoginType.REPLAY) {
                        showMessage("回放登录成功");
                        openActivity(ZYCCReplayLiveActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onLoginFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listeners are cleared before super.onDestroy, so the managers stop calling back into
        // this screen.
        LiveRoomManager.getInstance().setLoginListener(null);
        ReplayManager.getInstance().setLoginListener(null);
        super.onDestroy();
    }

    private void stopHelper() {
        if (loginHelper != null && loginHelper.isShowing()) {
            loginHelper.dismiss();
        }
    }
}
