/*
 * Subclasses ViewPager without changing its behavior, adding only the code and XML constructors.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面里用的 ViewPager
 */
public class ViewPagerUtils extends ViewPager {

    public ViewPagerUtils(Context context) {
        super(context);
    }

    public ViewPagerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
