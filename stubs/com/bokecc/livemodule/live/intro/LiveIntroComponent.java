// Stand-in for com.bokecc.livemodule.live.intro.LiveIntroComponent (CC/bokecc live module, not on Maven Central): the room's introduction page; it stays empty until a room is joined.
package com.bokecc.livemodule.live.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveIntroComponent extends FrameLayout {

    public LiveIntroComponent(Context context) {
        super(context);
    }

    public LiveIntroComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
