/*
 * Subclass of CircleImageView that adds no behaviour of its own. It only forwards the three usual
 * view constructors, so it can be built in code or inflated from XML, with or without a default
 * style.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形头像
 */
public class ZYCircleImageView extends CircleImageView {

    public ZYCircleImageView(Context context) {
        super(context);
    }

    public ZYCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZYCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
