/*
 * Binds teacher Q&A question entries into the recy_qa_teacher_item_q layout and sets only the
 * question text, through BaseRecyclerAdapter's convert hook.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.customview.diff.BaseRecyclerAdapter;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.face.FaceManager;

import java.util.List;

public class QaTeacherQuestionAdapter extends BaseRecyclerAdapter<ZYQuestionAnsterABeen> {
    private List<ZYQuestionAnsterABeen> questions;

    private Context context;


    public QaTeacherQuestionAdapter(Context context, List<ZYQuestionAnsterABeen> questions) {
        this.questions = questions;
        this.context = context;
    }


    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.recy_qa_teacher_item_q;
    }


    @Override
    public void convert(CommonViewHolder holder, ZYQuestionAnsterABeen zyQuestionAnsterBeanse, int position) {
        // The entry must be non-null here; its getApp_ReplayContent text passes through
        // FaceManager.replaceEmoticons before it is set on tv_qa_teacher_item_q.
        holder.findTextView(R.id.tv_qa_teacher_item_q).setText(FaceManager.getInstance().replaceEmoticons(context, zyQuestionAnsterBeanse.getApp_ReplayContent()));
    }

    @Override
    public void onBindEmpty(CommonViewHolder holder, int position) {
    }
}
