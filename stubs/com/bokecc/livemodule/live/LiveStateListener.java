// Stand-in for com.bokecc.livemodule.live.LiveStateListener (CC/bokecc live module, not on Maven Central): the room turning the barrage on or off.
package com.bokecc.livemodule.live;

public interface LiveStateListener {

    void openBarrage();

    void closeBarrage();
}
