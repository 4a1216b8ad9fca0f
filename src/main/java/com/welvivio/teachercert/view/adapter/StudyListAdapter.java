/*
 * Lists the subjects of a chosen major and tracks one selected row. Each bind colours a row red
 * with a red arrow when its position equals selectedIndex, and grey with a black arrow otherwise.
 * A tap stores the tapped position, reports it through ItemClickListener and redraws the whole
 * list, so both the old and new selection repaint.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.holder.ZYStudyHolder;

import java.util.List;

/**
 * 专业选择科目Adapter
 */
public class StudyListAdapter extends RecyclerView.Adapter<ZYStudyHolder> {
    private Context context;
    private List<ZYStudyListBean.ClassNameBean> items;
    public  ItemClickListener listener;

    public  interface ItemClickListener {
        void onItemClick(int positon);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public StudyListAdapter(Context context, List<ZYStudyListBean.ClassNameBean> items) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public ZYStudyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYStudyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_study_item, null));
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull ZYStudyHolder holder, int i) {
        holder.studyItemName.setText(items.get(i).getExamName());
        if (selectedIndex == i) {
            holder.studyItemName.setTextColor(Color.parseColor("#EA5C51"));
            holder.studyItemClassNum.setTextColor(Color.parseColor("#EA5C51"));
            holder.studyItemImage.setBackgroundResource(R.drawable.red_jiantou);
        } else {
            holder.studyItemName.setTextColor(Color.parseColor("#333333"));
            holder.studyItemClassNum.setTextColor(Color.parseColor("#999999"));
            holder.studyItemImage.setBackgroundResource(R.drawable.black_jiantou);
        }
        // The lesson count from getExamKeShi is shown with a fixed "课时" suffix; for example, 12
        // becomes "12课时".
        holder.studyItemClassNum.setText(items.get(i).getExamKeShi() + "课时");

        // The click handler captures the position at bind time. A listener must be set with
        // setListener before the first tap, because onClick calls it without a null check.
        holder.studyItemRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = i;
                listener.onItemClick(selectedIndex);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
