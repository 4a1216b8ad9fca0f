/*
 * Lists the user's wrong-answer groups in the same way as the collection list, but against its own
 * stored id in UserSettings. The row matching that id gets a red title, and the rest get the
 * normal dark title. Each row shows its name, date and a count label. Rows are created through
 * createItemHolder, filled in by bindItem, and report taps as an index through the listener passed
 * to setListener, which must be set before a row is tapped.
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
import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyErrorHolder;

import java.util.List;

public class MyErrorAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemClickListener listener;
    /**
     * Stays null with the context-only constructor, in which case the list reports no rows.
     */
    private List<ZYMyErrorBean.DataBean> beans;
    private int selectedPosition = -1;
    private  String  currentId;

    public MyErrorAdapter(Context context) {
        this.context = context;
    }

    public MyErrorAdapter(Context context, List<ZYMyErrorBean.DataBean> beans) {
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
        bindItem((ZYMyErrorHolder) holder, position);
    }

    @NonNull
    public ZYMyErrorHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyErrorHolder(LayoutInflater.from(context).inflate(R.layout.adapter_myerror_item,null));
    }

    /**
     * The stored error-group id is read first on every bind, so the highlight follows the setting
     * as it is when the row is bound, not when the adapter was built.
     */
    public void bindItem(@NonNull ZYMyErrorHolder holder, final int position) {
        ZYMyErrorBean.DataBean bean = beans.get(position);
        currentId = UserSettings.getErrorYearAndMokao();
        holder.tvTitle.setText(bean.getName());
        holder.tvTime.setText(bean.getDateTime());
        // Sets the question count inside fixed label text, for example prefix, then 7, then the
        // suffix for a count of 7.
        holder.tvNum.setText("错题"+bean.getSbjCount()+"道");
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        // Exactly one branch runs, so a recycled holder always ends up with the colour for its
        // current item.
        if (TextUtils.equals(currentId,bean.getId())){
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
        // A null list counts as empty rather than failing.
        return beans == null ? 0 : beans.size();
    }

    public void setSelectedPosition(int p) {
        selectedPosition = p;
    }

    /**
     * The host gets the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
