// Stand-in for com.gensee.view.GSVideoView (Gensee live SDK, not on Maven Central): the view that draws the room's video; it stays empty until a room is joined.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSVideoView extends FrameLayout {

    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
