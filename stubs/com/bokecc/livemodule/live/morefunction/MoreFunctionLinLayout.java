// Stand-in for com.bokecc.livemodule.live.morefunction.MoreFunctionLinLayout (CC/bokecc live module, not on Maven Central): the room's extra function buttons; a room that is not joined offers none.
package com.bokecc.livemodule.live.morefunction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MoreFunctionLinLayout extends LinearLayout {

    public MoreFunctionLinLayout(Context context) {
        super(context);
    }

    public MoreFunctionLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        requestLayout();
    }
}
