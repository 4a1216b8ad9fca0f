/*
 * LinearLayoutManager whose vertical scrolling can be switched off at run time with
 * setScrollEnabled; it is on by default.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关掉纵向滑动的 LinearLayoutManager
 */
public class ZYScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ZYScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only block scrolling, never add it, so a horizontal manager still reports
        // false.
        return scrollEnabled && super.canScrollVertically();
    }
}
