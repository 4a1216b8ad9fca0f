/*
 * Shows exam directions as selectable text buttons and highlights the one whose exam id matches
 * the id stored in UserSettings. The adapter keeps no selection of its own. A tap only reports the
 * position and exam id through ItemSwitchListener and then redraws, so the highlight moves only if
 * the listener changes what getGanXingQuId returns.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYSwitchDirectoryHolder;

import java.util.List;

public class SwitchDirectoryAdapter extends RecyclerView.Adapter<ZYSwitchDirectoryHolder> {
    private Context context;
    private List<ZYSwitchDirectoryBean.ClassNameListBean> items;
    public  ItemSwitchListener listener;

    public void setListener(ItemSwitchListener listener) {
        this.listener = listener;
    }

    public interface ItemSwitchListener{
        void onSwitch(int pos,int examId);
    }

    public SwitchDirectoryAdapter(Context context, List<ZYSwitchDirectoryBean.ClassNameListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ZYSwitchDirectoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYSwitchDirectoryHolder(LayoutInflater.from(context).inflate(R.layout.adapter_swith_directory_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYSwitchDirectoryHolder holder, int i) {
        holder.swithDirectoryText.setText(items.get(i).getExamName());

        // A stored id of 0 means nothing has been chosen yet, and the first item's exam id is used
        // instead, so item 0 is highlighted. Binding only runs when there is at least one item, so
        // items.get(0) exists.
        int currentExamId=UserSettings.getGanXingQuId();
        if (currentExamId==0)
        {
            currentExamId=items.get(0).getExamId();
            holder.swithDirectoryText.setBackgroundResource(R.drawable.bg_study_agin_shape);
        }

        // Each row gets one of two backgrounds here, which also resets recycled holders.
        if (currentExamId==items.get(i).getExamId())
        {
            holder.swithDirectoryText.setBackgroundResource(R.drawable.bg_study_agin_shape);
        }else
        {
            holder.swithDirectoryText.setBackgroundResource(R.drawable.bg_my_order_qita_shape);
        }

        holder.swithDirectoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before notifyDataSetChanged, so any settings update it
                // makes is read during the rebind.
                listener.onSwitch(i,items.get(i).getExamId());
                 notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
