// Stand-in for com.gensee.view.GSChatView (Gensee live SDK, not on Maven Central): the view that shows the room's chat; it stays empty until a room is joined.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSChatView extends FrameLayout {

    public GSChatView(Context context) {
        super(context);
    }

    public GSChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
