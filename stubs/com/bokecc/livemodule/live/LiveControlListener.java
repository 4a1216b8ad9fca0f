// Stand-in for com.bokecc.livemodule.live.LiveControlListener (CC/bokecc live module, not on Maven Central): the teacher's co-host (RTC) link.
package com.bokecc.livemodule.live;

public interface LiveControlListener {

    void onRtcConnected(boolean enabled, String userStreamId);

    void onRtcDisconnected();

    void onRtcError(Exception e);
}
