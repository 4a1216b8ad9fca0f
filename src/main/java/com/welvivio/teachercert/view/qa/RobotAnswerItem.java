/*
 * Binds a plain text answer bubble. An optional time row is chosen in the constructor, and an
 * optional action row is set with setShowActions, which must be called before bind because both
 * flags are read only there.
 */
package com.welvivio.teachercert.view.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.utils.CommonUtils;

/**
 * @description 答案文本
 */
public class RobotAnswerItem implements MultiItemEntity {

    private String text; // 回答文本
    /**
     * The initializer is always overwritten, since the only constructor assigns showTime.
     */
    private boolean showTime = true;
    private Context context;
    private boolean showActions;

    public RobotAnswerItem(Context context, String text, boolean showTime ) {
        this.text = text;
        this.showTime = showTime;
        this.context = context;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_qa_muti_teacher;
    }

    @Override
    public void bind(CommonViewHolder holder) {
        // Null or empty text skips setText, so the text view keeps whatever it already showed.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = holder.findTextView(R.id.tv_qa_robot_c);
            textView.setText(text);
        }
        // The time is not stored; it is read from the clock at each bind, so it changes whenever
        // the item is rebound.
        holder.findTextView(R.id.tv_qa_t_time).setText(CommonUtils.getCurrentDateTimeChinese());
        if(showTime){
            holder.findView(R.id.tv_qa_robot_m).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_qa_t_time).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_qa_robot_m).setVisibility(View.GONE);
            holder.findView(R.id.tv_qa_t_time).setVisibility(View.GONE);
        }
        // When shown, tv_qa_robot_d is also registered with the holder as a clickable child.
        if (showActions) {
            holder.findView(R.id.tv_qa_robot_d).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_qa_robot_my).setVisibility(View.VISIBLE);
            holder.setChildClickable(R.id.tv_qa_robot_d, true);
        } else {
            holder.findView(R.id.tv_qa_robot_d).setVisibility(View.GONE);
            holder.findView(R.id.tv_qa_robot_my).setVisibility(View.GONE);
        }
    }
}
