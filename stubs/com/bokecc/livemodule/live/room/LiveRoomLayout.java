// Stand-in for com.bokecc.livemodule.live.room.LiveRoomLayout (CC/bokecc live module, not on Maven Central): the controls over the room's video (back, full screen, video/document switch).
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveRoomLayout extends FrameLayout {

    public LiveRoomLayout(Context context) {
        super(context);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RoomStatusListener listener;
    private boolean videoDocSwitchShow;

    public void setLiveRoomStatusListener(RoomStatusListener listener) {
        this.listener = listener;
    }

    public void setLiveVideoDocSwitchShow(boolean show) {
        videoDocSwitchShow = show;
    }

    public void reset() {
        videoDocSwitchShow = false;
    }

    public interface RoomStatusListener {

        void onVideoDocSwitch(boolean swapped);

        void onBackClick();

        void onFullScreen();

        void onKickOut();
    }
}
