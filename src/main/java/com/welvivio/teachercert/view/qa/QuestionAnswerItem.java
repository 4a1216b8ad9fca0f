/*
 * Binds one answer card in the Q&A list. The matched answers of a ZYQuestionAnsterBeen go into a
 * nested RecyclerView, and two buttons let the user mark the answer youyong or wuyong. The
 * constructor extracts the match list, and bind reuses one lazily built adapter, paints the vote
 * icons and installs click handlers. A vote tap goes out through AnswerClickListener.onVoteClick
 * and is kept in voteState so the next bind repaints it. Taps on a nested row's image views come
 * back through onItemChildClick and reach onImageClick with that row's image list.
 */
package com.welvivio.teachercert.view.qa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.QaTeacherAnswerAdapter;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.diff.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 答案
 */
public class QuestionAnswerItem implements MultiItemEntity, OnItemChildClickListener {

    /**
     * Host callbacks. onImageClick gets the tapped nested view and its row's image list.
     * onVoteClick gets the bean's getApp_RecordTableId value and the string "youyong" or "wuyong".
     */
    public interface AnswerClickListener{
        void onImageClick(@NonNull View view, List<String> imageList);
        void onVoteClick(String id, String youwu);
    }
    private Context context;
    /**
     * Stays null when the bean is null, and bind then skips all drawing and wiring.
     */
    private List<ZYQuestionAnsterABeen> matchList;
    private List<MultiItemEntity> items;
    private ZYQuestionAnsterBeen answerBean;
    /**
     * Built on the first bind that has a non-null match list and reused on every later bind.
     */
    private QaTeacherAnswerAdapter adapter;
    private AnswerClickListener listener;
    /**
     * Read only during bind: when true, the bean's getApp_YouYongWuYong value can override the
     * icons drawn from voteState.
     */
    private boolean voteEnabled;
    //  -1/0:(nothing) 1:(youyong) 2:(wuyong)
    private int voteState = -1;
    /**
     * Reassigned on every bind because the holder passed in may differ between binds.
     */
    private RecyclerView recyclerView;
    /**
     * A null bean is accepted; matchList then stays null, so bind never dereferences answerBean.
     */
    public QuestionAnswerItem(Context context, ZYQuestionAnsterBeen answerBean) {
        this.answerBean = answerBean;
        if (answerBean != null) {
            this.matchList = answerBean.getApp_PiPeiList();
        }
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Takes effect on the next bind; views that are already bound are not repainted.
     */
    public void setVoteEnabled(boolean voteEnabled){
        this.voteEnabled = voteEnabled;
    }

    /**
     * Read at tap time. While it is null, a vote tap neither reports the vote nor changes
     * voteState.
     */
    public void setAnswerListener(AnswerClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_qa_muti_teacher_a;
    }

    @Override
    public void bind(final CommonViewHolder holder) {
        // Inside this block answerBean is non-null, because matchList is only ever taken from a
        // non-null bean.
        if(matchList != null){
            if (adapter == null) {
                adapter = new QaTeacherAnswerAdapter(context, matchList);
            }
            // First draws the vote made by a click on this item. When voting is enabled, a
            // server vote below then redraws the same views and wins.
            if(voteState == 1){
                // 点击有用
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.GONE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful_press);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            } else if(voteState == 2){
                // 点击没用，填写没用+
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.VISIBLE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless_press);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            } else {
                // 刚进页面，未确认
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.GONE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            }
            // The nested list is rewired on every bind, and setData refreshes it from matchList.
            // The adapter was built on that same list, so click positions index matchList.
            recyclerView = holder.findView(R.id.recy_qa_robot_a);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter.setData(matchList);
            // Declares that adapter changes don't alter the list's own size, and the next line
            // turns off change cross-fades. The cast needs the item animator to be a
            // DefaultItemAnimator, which is RecyclerView's default.
            recyclerView.setHasFixedSize(true);
            ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Routes child clicks inside nested rows to this item's onItemChildClick.
            adapter.setOnItemChildClickListener(this);
            holder.setChildClickable(R.id.tv_qa_robot_a_d, true);
            // Example: voteEnabled is true, the bean holds "2", and a tap has set voteState to 1.
            // The block above drew youyong pressed; this chain then takes the "2" branch and ends
            // with wuyong pressed and both extra views shown.
            if (voteEnabled && TextUtils.equals(answerBean.getApp_YouYongWuYong(), "1")) {
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.GONE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful_press);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            } else if (voteEnabled && TextUtils.equals(answerBean.getApp_YouYongWuYong(), "2")) {
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.VISIBLE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless_press);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            } else if (voteEnabled && voteState <= 0) {
                holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.GONE);
                Drawable yes = context.getResources().getDrawable(R.drawable.ic_qa_useful);
                holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                Drawable no = context.getResources().getDrawable(R.drawable.ic_qa_useless);
                holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            }
            // The handlers are replaced on each bind and capture this holder. A vote is accepted
            // only once: voteState must still be -1 or 0, and the bean must hold neither "1" nor
            // "2", even when voteEnabled is false.
            holder.findView(R.id.tv_qa_a_y).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteState <= 0
                            && !TextUtils.equals(answerBean.getApp_YouYongWuYong(), "1")
                            && !TextUtils.equals(answerBean.getApp_YouYongWuYong(), "2")) {
                        if (listener!=null) {
                            // Reports the vote first, then presses only this icon. The wuyong icon
                            // needs no change because the guard means the card was drawn neutral.
                            listener.onVoteClick(answerBean.getApp_RecordTableId(), "youyong");
                            // 点击有用
                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_qa_useful_press);
                            holder.findTextView(R.id.tv_qa_a_y).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            voteState = 1;
                        }
                    }
                }
            });
            holder.findView(R.id.tv_qa_a_n).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteState <= 0
                            && !TextUtils.equals(answerBean.getApp_YouYongWuYong(), "1")
                            && !TextUtils.equals(answerBean.getApp_YouYongWuYong(), "2")) {
                        if (listener!=null) {
                            // The wuyong path also shows tv_qa_robot_a_m and tv_qa_robot_a_d,
                            // matching what bind draws for voteState 2.
                            listener.onVoteClick(answerBean.getApp_RecordTableId(), "wuyong");
                            // 点击没用
                            holder.findView(R.id.tv_qa_robot_a_m).setVisibility(View.VISIBLE);
                            holder.findView(R.id.tv_qa_robot_a_d).setVisibility(View.VISIBLE);
                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_qa_useless_press);
                            holder.findTextView(R.id.tv_qa_a_n).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            voteState = 2;
                        }
                    }
                }
            });
        }

    }

    /**
     * Only the three image ids react. position comes from the nested adapter built on matchList,
     * so it indexes that list directly.
     */
    @Override
    public void onItemChildClick(@NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.iv_qa_a_one:
            case R.id.iv_qa_a_two:
            case R.id.iv_qa_a_three:
                if (listener != null) {
                    listener.onImageClick(view, matchList.get(position).getApp_ImgList());
                }
                break;
            default:
                break;
        }
    }
}
