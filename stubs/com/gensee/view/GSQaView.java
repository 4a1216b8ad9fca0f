// Stand-in for com.gensee.view.GSQaView (Gensee live SDK, not on Maven Central): the view that shows the room's questions; it stays empty until a room is joined.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSQaView extends FrameLayout {

    public GSQaView(Context context) {
        super(context);
    }

    public GSQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
