/*
 * Builds one equal-width TextView per title inside a rounded border one density pixel wide, and
 * tracks the selected index in currentTab. A click on a different tab moves the selection and
 * calls onTabSelect; a click on the selected tab calls onTabReselect. Every change redraws all
 * tabs and gives the selected one a filled background in the indicator colour, whose corners match
 * the outer border only at the two ends.
 */
package com.welvivio.teachercert.view.flycotablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener;

/**
 * 分段选择标签：圆角边框内平分宽度，选中段填充指示色
 */
public class SegmentTabLayout extends LinearLayout {

    private int indicatorColor = Color.parseColor("#F6D118");
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private float cornerRadius;
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(cornerRadius);
        // Stroke width and padding are both one dp in pixels, so the selected fill sits just
        // inside the border.
        border.setStroke((int) density, indicatorColor);
        setBackground(border);
        int padding = (int) density;
        setPadding(padding, padding, padding, padding);
    }

    public void setTabData(String[] titles) {
        // Calling this again replaces every tab while currentTab keeps its value.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time instead of being captured, so it
                    // follows the tab's current place in the layout.
                    int position = indexOfChild(v);
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    /**
     * 只切换选中样式，不回调监听
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean isSelect = i == currentTab;
            tab.setTextColor(isSelect ? textSelectColor : textUnselectColor);
            if (isSelect) {
                // 选中段只在整条的两端保留圆角
                float left = i == 0 ? cornerRadius : 0;
                float right = i == count - 1 ? cornerRadius : 0;
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(indicatorColor);
                // Radii go in pairs clockwise from the top-left corner. Example: with three tabs,
                // tab 0 rounds only its left corners, tab 2 only its right corners, and tab 1
                // none.
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
