/*
 * Shows an answer card as a vertical list of sections, each row holding the section name and a
 * nested five-column grid of question numbers. bindHolder builds a fresh QuestionNumberAdapter for
 * every row it binds and passes down the shared mode and the click listener held at that moment.
 * setQuestionClickListener must therefore be called before rows are bound, or those grids keep the
 * old listener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.DatikaBean;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.OnQuestionClickListener;

import java.util.List;

/**
 * 答题卡中的每一页的adapter
 * 内部的RecyclerView.Adapter是用于显示每一个小题题号
 * 外部的RecyclerView.Adapter是用于显示每一个大题
 */

public class AnswerCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DatikaBean> datikaList;
    private OnQuestionClickListener listener;
    /**
     * Not read here; handed unchanged to every QuestionNumberAdapter, which uses it to choose how
     * a click is reported.
     */
    private int mode;

    public AnswerCardAdapter(Context context, List<DatikaBean> datikaList, int mode) {
        this.context = context;
        this.datikaList = datikaList;
        this.mode = mode;
    }

    public void setQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SubjectViewHolder) holder, position);
    }

    public SubjectViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        return new SubjectViewHolder(view);
    }

    public void bindHolder(SubjectViewHolder holder, int position) {
        // Throws if the position is outside datikaList, so the list must not change without
        // notifying the adapter.
        DatikaBean bean = datikaList.get(position);
        //获取每一个大题下面的所有的小题
        List<QuestionsBean> questionList = bean.getQuestionList();
        //设置大题名称
        holder.nameText.setText(bean.getName());
        //用适配器显示每道小题的题号
        QuestionNumberAdapter adapter = new QuestionNumberAdapter(context, questionList, mode);
        //设置监听
        adapter.setQuestionClickListener(listener);
        // A recycled holder gets a new grid adapter on each bind, so the section's questions and
        // the current listener always replace the previous section's.
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the inner grid does not take scroll gestures and the outer
        // list scrolls as a whole.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // A null section list is shown as an empty card rather than throwing.
        return datikaList == null ? 0 : datikaList.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        //大题名称
        TextView nameText;
        //内含子item是一个recyclerView框架
        RecyclerView recyclerView;

        public SubjectViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = view.findViewById(R.id.item_datika_recyclerview);
            //每行5个题号
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, 1));
        }
    }

}
