/*
 * Shows a dimmed full-screen overlay with one help text at a time; each tap moves to the next
 * text, and a tap on the last one calls the dismiss listener. step holds the shown index and the
 * click handler reads it, so showGuide(0) should run first: until then the text is empty and the
 * first tap jumps to the second guide. The overlay does not remove itself; the listener has to.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 模考答题页的使用说明蒙层：逐页显示说明，点击进入下一页，最后一页点击后关闭
 */
public class SubjectUserGuideLayout extends FrameLayout {

    private static final String[] GUIDES = {
            "左右滑动切换试题",
            "点击右上角答题卡，查看作答情况并交卷",
            "点击暂停按钮，可暂停答题计时"
    };

    private final TextView guideText;
    private int step;
    private OnDismissListener onDismissListener;

    public SubjectUserGuideLayout(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#B3000000"));
        // Being clickable, the overlay consumes taps so nothing underneath receives them.
        setClickable(true);
        guideText = new TextView(context);
        guideText.setTextColor(Color.WHITE);
        guideText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        guideText.setGravity(Gravity.CENTER);
        addView(guideText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step + 1 < GUIDES.length) {
                    showGuide(step + 1);
                } else if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * 显示第 index 页说明（从 0 开始）
     */
    public void showGuide(int index) {
        // Out-of-range indexes are clamped: showGuide(5) shows the third text with (3/3).
        step = Math.max(0, Math.min(index, GUIDES.length - 1));
        guideText.setText(GUIDES[step] + "\n\n点击继续（" + (step + 1) + "/" + GUIDES.length + "）");
    }

    public void setOnDismisListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
