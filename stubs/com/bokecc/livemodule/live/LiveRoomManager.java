// Stand-in for com.bokecc.livemodule.live.LiveRoomManager (CC/bokecc live module, not on Maven Central): no CC live server can be reached from here, so a login reports that it failed and the room has no document, Q&A or extra functions.
package com.bokecc.livemodule.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.livemodule.login.LoginListener;

public class LiveRoomManager {

    private static LiveRoomManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoginListener loginListener;
    private LiveStateListener liveStateListener;
    private LiveControlListener liveControlListener;

    private LiveRoomManager() {
    }

    public static synchronized LiveRoomManager getInstance() {
        if (instance == null) {
            instance = new LiveRoomManager();
        }
        return instance;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setLiveStateListener(LiveStateListener listener) {
        liveStateListener = listener;
    }

    public void setLiveControlListener(LiveControlListener listener) {
        liveControlListener = listener;
    }

    /** 登录直播间：userId、roomId 来自直播地址，viewerName、viewerToken 为观看者 */
    public void login(String userId, String roomId, String viewerName, String viewerToken) {
        final LoginListener listener = loginListener;
        if (listener == null) {
            return;
        }
        listener.onLoginStart();
        final String message = TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)
                ? "直播间地址缺少 userid 或 roomid" : "无法连接直播服务器";
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(message);
            }
        });
    }

    /** 未登录进直播间，没有房间模板：不含文档、问答 */
    public boolean hasDoc() {
        return false;
    }

    public boolean hasQa() {
        return false;
    }

    public boolean shouldHideMoreFunction() {
        return true;
    }

    public boolean shouldKeepVideoContainer() {
        return false;
    }
}
