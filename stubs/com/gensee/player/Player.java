// Stand-in for com.gensee.player.Player (Gensee live SDK, not on Maven Central): no Gensee live server can be reached from here, so joining reports that the connection failed and room actions report failure.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSChatView;
import com.gensee.view.GSQaView;
import com.gensee.view.GSVideoView;

public class Player {

    /** onJoin：连接失败 */
    private static final int JOIN_CONNECT_FAILED = 8;
    /** onErr：InitParam 参数不全 */
    private static final int ERR_PARAM = -107;
    /** OnTaskRet：未加入直播间 */
    private static final int TASK_NOT_JOINED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSVideoView videoView;
    private GSChatView chatView;
    private GSQaView qaView;

    /**
     * Only stored in this stub and never filled; the Gensee player draws the room's video into the
     * view it is given.
     */
    public void setGSVideoView(GSVideoView view) {
        videoView = view;
    }

    public void setGSChatView(GSChatView view) {
        chatView = view;
    }

    public void setGSQaView(GSQaView view) {
        qaView = view;
    }

    public void join(Context context, final InitParam param, final OnPlayListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getLiveId())
                        || TextUtils.isEmpty(param.getNickName()) || param.getServiceType() == null) {
                    listener.onErr(ERR_PARAM);
                } else {
                    listener.onJoin(JOIN_CONNECT_FAILED);
                }
            }
        });
    }

    public void leave() {
    }

    public void release(Context context) {
    }

    public void openMic(Context context, boolean open, OnTaskRet ret) {
        notJoined(ret);
    }

    public void inviteAck(int type, boolean accept, OnTaskRet ret) {
        notJoined(ret);
    }

    public void handUp(boolean up, OnTaskRet ret) {
        notJoined(ret);
    }

    public void rollCallAck(boolean ack, OnTaskRet ret) {
        notJoined(ret);
    }

    private void notJoined(final OnTaskRet ret) {
        if (ret == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ret.onTaskRet(false, TASK_NOT_JOINED, "未加入直播间");
            }
        });
    }
}
