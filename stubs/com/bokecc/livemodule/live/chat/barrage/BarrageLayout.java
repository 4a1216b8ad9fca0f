// Stand-in for com.bokecc.livemodule.live.chat.barrage.BarrageLayout (CC/bokecc live module, not on Maven Central): the layer that scrolls chat messages over the video; without a room there are none.
package com.bokecc.livemodule.live.chat.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarrageLayout extends FrameLayout {

    public BarrageLayout(Context context) {
        super(context);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void resetLayout() {
        requestLayout();
    }
}
