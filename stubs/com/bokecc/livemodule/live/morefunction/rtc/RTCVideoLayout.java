// Stand-in for com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout (CC/bokecc live module, not on Maven Central): shows the co-host (RTC) video while a link is up.
package com.bokecc.livemodule.live.morefunction.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RTCVideoLayout extends FrameLayout {

    public RTCVideoLayout(Context context) {
        super(context);
    }

    public RTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onConnected(boolean enabled, String userStreamId) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void onDisconnected() {
        setVisibility(GONE);
    }

    public void onError(Exception e) {
        setVisibility(GONE);
    }
}
