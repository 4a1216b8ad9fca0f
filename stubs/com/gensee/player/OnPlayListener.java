// Stand-in for com.gensee.player.OnPlayListener (Gensee live SDK, not on Maven Central): what a player reports about its room.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {

    void onJoin(int result);

    void onUserJoin(UserInfo userInfo);

    void onUserLeave(UserInfo userInfo);

    void onUserUpdate(UserInfo userInfo);

    void onReconnecting();

    void onLeave(int reason);

    void onCaching(boolean caching);

    void onDocSwitch(int docId, String docName);

    void onVideoBegin();

    void onVideoEnd();

    void onAudioLevel(int level);

    void onErr(int errCode);

    void onPublish(boolean publish);

    void onPageSize(int pos, int width, int height);

    void onVideoDataNotify();

    void onPublicMsg(BroadCastMsg msg);

    void onSubject(String subject);

    void onRosterTotal(int total);

    void onInvite(int type, boolean isOpen);

    void onMicNotify(int notify);

    void onCameraNotify(int notify);

    void onLiveText(String language, String text);

    void onLottery(int cmd, String info);

    void onRollcall(int timeout);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileSaveDir);

    void onVideoSize(int width, int height, boolean isAs);

    void onModuleFocus(int module);

    void onScreenStatus(boolean isAs);

    void onIdcList(List<PingEntity> idcs);

    void onThirdVote(String url);

    void onRewordEnable(boolean enable, boolean tipEnable);

    void onRedBagTip(RewardResult result);

    void onGotoPay(PayInfo info);

    void onGetUserInfo(UserInfo[] users);

    void onLiveInfo(LiveInfo info);
}
