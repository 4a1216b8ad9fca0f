/*
 * A TextView badge that centres white text on a filled GradientDrawable. The drawable is kept in a
 * field so later calls can restyle the same instance: setStrokeWidth adds a white border given in
 * dp, and onSizeChanged rounds the corners to half the height.
 */
package com.welvivio.teachercert.view.flycotablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读消息角标：红底白边，圆角为高度一半
 */
public class MsgView extends TextView {

    private GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setColor(Color.parseColor("#FD481F"));
        setBackground(background);
    }

    /**
     * @param strokeWidth 白边宽度，dp
     */
    public void setStrokeWidth(int strokeWidth) {
        // Converts dp to pixels by screen density and truncates. For example, 1 dp at density 2.75
        // gives 2.75, stored as 2 px.
        this.strokeWidth = (int) (strokeWidth * getResources().getDisplayMetrics().density);
        background.setStroke(this.strokeWidth, Color.WHITE);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed on every size change. For example, h = 40 px gives a 20 px radius, so a
        // square view becomes a circle and a wider one a pill.
        background.setCornerRadius(h / 2f);
    }
}
