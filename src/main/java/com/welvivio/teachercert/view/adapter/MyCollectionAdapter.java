/*
 * Shows the user's saved question-collection groups in a RecyclerView. Each row gets its name,
 * date and a count label, and the row whose id matches the collection id stored in UserSettings
 * gets a red title. onCreateViewHolder and onBindViewHolder pass to createItemHolder and bindItem,
 * which do the work. Clicks go back to the host as a row index through OnItemClickListener, so
 * setListener has to be called before rows can be tapped.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyCollectionHolder;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemClickListener listener;
    /**
     * The backing list is null when the one-argument constructor is used, so getItemCount reports
     * 0 and bindItem never reads it.
     */
    private List<ZYMyCollectionBean.DataBean> beans;
    private int selectedPosition = -1;
    private  String  currentId;


    public MyCollectionAdapter(Context context) {
        this.context = context;
    }

    public MyCollectionAdapter(Context context, List<ZYMyCollectionBean.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ZYMyCollectionHolder) holder, position);
    }

    @NonNull
    public ZYMyCollectionHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyCollectionHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mycollection_item,null));
    }

    /**
     * The position is captured when the row is bound, so a click reports the index the row had at
     * its last bind. Callers should refresh the adapter after changing the list.
     */
    public void bindItem(@NonNull ZYMyCollectionHolder holder, final int position) {
        ZYMyCollectionBean.DataBean bean = beans.get(position);
        holder.tvTitle.setText(bean.getName());
        holder.tvTime.setText(bean.getDateTime());
        // The count is wrapped in fixed prefix and suffix text. For example, a count of 12 gives
        // the prefix, then 12, then the suffix.
        holder.tvNum.setText("收藏"+bean.getSbjCount()+"道");
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        // The stored id is read again on every bind, so a changed setting only shows after the
        // rows are rebound. TextUtils.equals also treats two nulls as equal.
        currentId = UserSettings.getCollectionYearAndMokao();
        if (TextUtils.equals(currentId,bean.getId())){
            // Both branches set a colour because holders are recycled, and a reused row must not
            // keep an earlier highlight.
            holder.tvTitle.setTextColor(Color.parseColor("#EA5C51"));
        }else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from binding anything until data is
        // supplied.
        return beans == null ? 0 : beans.size();
    }

    public void setSelectedPosition(int p) {
        selectedPosition = p;
    }

    /**
     * Hands the clicked row index back to the host, which looks up the item in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
