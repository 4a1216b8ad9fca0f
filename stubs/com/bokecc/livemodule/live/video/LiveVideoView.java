// Stand-in for com.bokecc.livemodule.live.video.LiveVideoView (CC/bokecc live module, not on Maven Central): the room's video; no stream can be had here, so it shows none.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveVideoView extends FrameLayout {

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean rtcMode;

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        removeAllViews();
    }

    public void enterRtcMode(boolean enabled) {
        rtcMode = enabled;
    }

    public void exitRtcMode() {
        rtcMode = false;
    }
}
