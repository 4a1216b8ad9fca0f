/*
 * Builds five star ImageViews in a centred horizontal row and keeps one number, selectedNumber,
 * that decides how many of them, counted from the left, show the filled drawable. Clicks and
 * setSelectedNumber both change that number and redraw every star; only clicks notify the
 * listener.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvivio.teachercert.R;

/**
 * 五星评分：点第 n 颗星即选中 n 颗，选中的星用 mStarNormal，其余用空星
 */
public class ZYRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private int mStarNormal = R.drawable.ic_qa_eval_star_big_normal;
    private int mStarEmpty = R.drawable.ic_qa_eval_star_big_default;
    private int selectedNumber;
    private RatingChangeListener mOnStarChangeListener;

    public ZYRatingBar(Context context) {
        this(context, null);
    }

    public ZYRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each click listener captures its own 1-based number, so the star at index 2 selects
            // 3.
            final int number = i + 1;
            ImageView star = new ImageView(context);
            // Padding is given in raw pixels, not dp.
            star.setPadding(8, 8, 8, 8);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedNumber(number);
                    if (mOnStarChangeListener != null) {
                        // The same count is passed as both the float rating and the selected
                        // number.
                        mOnStarChangeListener.onRatingChanged(number, number);
                    }
                }
            });
            addView(star);
        }
        updateStars();
    }

    public void setmOnStarChangeListener(RatingChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    /**
     * Only the filled drawable can be changed, and the stars are redrawn at once.
     */
    public void setmStarNormal(int resId) {
        mStarNormal = resId;
        updateStars();
    }

    public void setSelectedNumber(int number) {
        selectedNumber = number;
        updateStars();
    }

    private void updateStars() {
        // Stars with an index below selectedNumber are filled. Example: 3 fills indexes 0 to 2, 0
        // leaves all empty, and any value of 5 or more fills all five.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < selectedNumber ? mStarNormal : mStarEmpty);
        }
    }

    public interface RatingChangeListener {
        void onRatingChanged(float RatingCount, int selectedNumber);
    }
}
