/*
 * Binds a list of suggested questions into a nested RecyclerView. A tap on any child in a nested
 * row passes the question at that row's position to QuestionClickListener.onQuestionClick. The
 * adapter is created on the first bind and reused, and the caller's question list is used both to
 * build it and to resolve click positions.
 */
package com.welvivio.teachercert.view.qa;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.QaTeacherQuestionAdapter;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.diff.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 问题列表
 */
public class RobotQuestionList implements MultiItemEntity {

    public interface QuestionClickListener{
        void onQuestionClick(ZYQuestionAnsterABeen quest);
    }

    /**
     * Package-visible and created lazily on the first bind.
     */
    QaTeacherQuestionAdapter adapter;
    private Context context;
    /**
     * The caller's list itself, not a copy; changes to it show on the next bind through setData.
     */
    private List<ZYQuestionAnsterABeen> questions;
    private List<MultiItemEntity> items;
    /**
     * Read at tap time, so it can be set before or after bind; while it is null, taps are ignored.
     */
    private QuestionClickListener questionListener;
    private RecyclerView recyclerView;

    public RobotQuestionList(Context context, List<ZYQuestionAnsterABeen> questions) {
        this.context = context;
        this.questions = questions;
        this.items = new ArrayList<>();
    }

    public void setQuestionListener(QuestionClickListener listener){
        this.questionListener = listener;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_qa_muti_teacher_q;
    }

    @Override
    public void bind(final CommonViewHolder holder) {
        if (adapter == null) {
            adapter = new QaTeacherQuestionAdapter(context, questions);
        }
        // Rewired on every bind because the holder may differ. The cast two lines down needs the
        // default DefaultItemAnimator.
        recyclerView = holder.findView(R.id.recy_qa_robot_q);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setData(questions);
        recyclerView.setHasFixedSize(true);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new listener is installed on each bind. It does not check the view id, so any
        // clickable child in a row counts as a question tap.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull View view, int position) {
                if(questionListener != null){
                    // Valid because the adapter was built from the same questions list the
                    // position indexes.
                    questionListener.onQuestionClick(questions.get(position));
                }
            }
        });
        holder.setChildClickable(R.id.tv_qa_robot_q_d, true);
    }
}
