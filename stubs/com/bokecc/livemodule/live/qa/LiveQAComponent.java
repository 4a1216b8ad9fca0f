// Stand-in for com.bokecc.livemodule.live.qa.LiveQAComponent (CC/bokecc live module, not on Maven Central): the room's Q&A page; it stays empty until a room is joined.
package com.bokecc.livemodule.live.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveQAComponent extends FrameLayout {

    public LiveQAComponent(Context context) {
        super(context);
    }

    public LiveQAComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
