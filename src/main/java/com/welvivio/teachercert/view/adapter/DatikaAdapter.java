/*
 * Outer adapter of an answer card. Each DatikaBean becomes one section row showing its name above
 * a nested 5-column grid. For every bound section, bindHolder builds a fresh QuestionGridAdapter
 * from that section's question list. The outer adapter's mode and click listener are passed down
 * to it, so question taps are handled by whoever registered with this adapter.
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
 * 答题卡---题
 */
public class DatikaAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<DatikaBean> dataList;
    private int mode;

    public DatikaAdapter(Context context, List<DatikaBean> dataList, int mode) {
        this.context = context;
        this.dataList = dataList;
        this.mode = mode;
    }


    private OnQuestionClickListener listener;

    /**
     * The listener is only handed to the inner grids when a row binds. Set it before the list is
     * displayed, or already bound sections keep a null listener and ignore taps.
     */
    public void setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
        listener = onQuestionClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((DatikaHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public DatikaHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        DatikaHolder holder = new DatikaHolder(inflate);

        return holder;
    }

    /**
     * A new grid adapter is made on every bind, including for recycled holders. A rebind therefore
     * always shows the current contents of the section's question list.
     */
    public void bindHolder(DatikaHolder holder, int position) {
        DatikaBean datikaBean = dataList.get(position);
        List<QuestionsBean> questionsBeanList = datikaBean.getQuestionList();

        holder.subjectTypeName.setText(datikaBean.getName());

        QuestionGridAdapter questionGridAdapter = new QuestionGridAdapter(context,questionsBeanList,mode);
        questionGridAdapter.setOnQuestionClickListener(listener);

        holder.recyclerView.setAdapter(questionGridAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the inner grid does not scroll on its own and passes scroll
        // gestures to the outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);

    }


    @Override
    public int getItemCount() {
        // A null data list is treated as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    public class DatikaHolder extends RecyclerView.ViewHolder {
        TextView subjectTypeName;//题型
        RecyclerView recyclerView;

        public DatikaHolder(View itemView) {
            super(itemView);
            // The layout manager is set once per holder here, not per bind, so recycled holders
            // keep their 5-column grid.
            subjectTypeName = itemView.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = itemView.findViewById(R.id.item_datika_recyclerview);

            //启用网格布局
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));

        }
    }

}
