/*
 * A centered rating dialog, 80% of the screen wide, whose confirm button turns red once the star
 * bar reports a rating above zero and gray otherwise. The dialog listens to its own ZYRatingBar
 * and keeps the latest rating. On confirm it passes that rating, truncated to int, to the
 * RatingSubmitListener before dismissing; cancel just dismisses. resetAndShow clears a previous
 * rating and styling for repeat showings.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.utils.CommonUtils;

public class RatingDialog extends Dialog implements View.OnClickListener, ZYRatingBar.RatingChangeListener {
    private Context context;
    private ZYRatingBar ratingBar;
    private TextView cancelButton;
    private TextView sureButton;

    //选择的星星数量
    private int selectedStars;
    //选择的星星评分
    private float rating;

    public RatingDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }


    public RatingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    //评估监听
    private RatingSubmitListener listener;

    public void setSubmitListener(RatingSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qa_eval);
        DisplayMetrics dm = CommonUtils.getDisplayMetrics2(getContext());
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080 px wide screen gives an 864 px wide dialog.
        lp.width = (int) (0.8 * dm.widthPixels);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        ratingBar = findViewById(R.id.ratingbar_dialog_eval);
        cancelButton = findViewById(R.id.tv_dialog_eval_cancel);
        sureButton = findViewById(R.id.tv_dialog_eval_sure);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        ratingBar.setmOnStarChangeListener(this);

    }

    /**
     * 重置 并显示
     */
    public void resetAndShow() {
        // The views exist only after onCreate, which runs on the first show, so the first call
        // skips the reset and just shows.
        if (ratingBar != null && sureButton != null) {
            ratingBar.setmStarNormal(R.drawable.ic_qa_eval_star_big_default);
            sureButton.setTextColor(Color.parseColor("#333333"));
            sureButton.setBackgroundResource(R.drawable.ripple_button_shape_gray_rb);
            ratingBar.setSelectedNumber(0);
            rating = 0.0f;
        }
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_eval_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_eval_sure:
                // The cast truncates, so a rating of 3.5 submits 3. With no rating or no listener
                // the dialog still closes without submitting.
                if (listener != null && rating > 0) {
                    listener.onSubmit((int) rating);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onRatingChanged(float RatingCount, int selectedNumber) {
        rating = RatingCount;
        if (rating > 0) {
            ratingBar.setmStarNormal(R.drawable.ic_qa_eval_star_big_normal);
            sureButton.setTextColor(Color.parseColor("#ffffff"));
            sureButton.setBackgroundResource(R.drawable.ripple_button_shape_red_rb);
        } else {
            ratingBar.setmStarNormal(R.drawable.ic_qa_eval_star_big_default);
            sureButton.setTextColor(Color.parseColor("#333333"));
            sureButton.setBackgroundResource(R.drawable.ripple_button_shape_gray_rb);
        }
    }

    //提交评分监听
    public interface RatingSubmitListener {
        void onSubmit(int rating);
    }
}
