// Stand-in for com.bokecc.livemodule.replay.ReplayManager (CC/bokecc live module, not on Maven Central): no CC replay server can be reached from here, so a login reports that it failed.
package com.bokecc.livemodule.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.livemodule.login.LoginListener;

public class ReplayManager {

    private static ReplayManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoginListener loginListener;

    private ReplayManager() {
    }

    public static synchronized ReplayManager getInstance() {
        if (instance == null) {
            instance = new ReplayManager();
        }
        return instance;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    /** 登录回放：userId、roomId、liveId、recordId 来自回放地址 */
    public void login(String userId, String roomId, String liveId, String recordId, String viewerName, String viewerToken) {
        final LoginListener listener = loginListener;
        if (listener == null) {
            return;
        }
        listener.onLoginStart();
        final String message = TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(recordId)
                ? "回放地址缺少 userid、roomid 或 recordid" : "无法连接回放服务器";
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(message);
            }
        });
    }
}
