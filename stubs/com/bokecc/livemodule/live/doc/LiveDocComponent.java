// Stand-in for com.bokecc.livemodule.live.doc.LiveDocComponent (CC/bokecc live module, not on Maven Central): the room's document page; it stays empty until a room is joined.
package com.bokecc.livemodule.live.doc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveDocComponent extends FrameLayout {

    public LiveDocComponent(Context context) {
        super(context);
    }

    public LiveDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean docScrollable = true;

    public void setDocScrollable(boolean scrollable) {
        docScrollable = scrollable;
    }
}
