/*
 * Lists the user's exam records, each with its name, time, total and correct counts, and a state
 * label. The title colour depends on the mode string given to the constructor. In modes "1", "2"
 * and "4", the row whose paper id matches the id stored in UserSettings for that mode is
 * highlighted. In mode "3", the row at the index given to setSelectedPosition is highlighted. Taps
 * are reported as row indexes through the listener set with setListener.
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
import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyRecordsHolder;

import java.util.List;

public class MyRecordsAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemClickListener listener;
    private List<ZYMyRecordsBean.DataBean> records;
    /**
     * Starts at -1, so no row is highlighted in mode "3" until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * Refreshed on each bind for modes "1", "2" and "4". In any other mode it keeps its previous
     * value.
     */
    private String paperId;
    /**
     * Stays null with the context-only constructor, and that constructor also leaves the list
     * null, so no rows are bound.
     */
    private String mode;

    public MyRecordsAdapter(Context context) {
        this.context = context;
    }

    public MyRecordsAdapter(Context context, List<ZYMyRecordsBean.DataBean> records,String m) {
        this.context = context;
        this.records = records;
        this.mode = m;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ZYMyRecordsHolder) holder, position);
    }

    @NonNull
    public ZYMyRecordsHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyRecordsHolder(LayoutInflater.from(context).inflate(R.layout.adapter_myrecords_item,null));
    }

    public void bindItem(@NonNull ZYMyRecordsHolder holder, final int position) {
        final ZYMyRecordsBean.DataBean bean = records.get(position);
        // Each mode reads a different stored paper id. For example, in mode "2" the chapter record
        // id is used, and a row whose paperId equals it is highlighted.
        if (TextUtils.equals(mode,"1")){
            paperId = UserSettings.getRecordZujuan();
        }else if (TextUtils.equals(mode,"2")){
            paperId = UserSettings.getRecordZhangjie();
        }else if (TextUtils.equals(mode,"4")){
            paperId = UserSettings.getRecordMokao();
        }

        // Mode "3" highlights by position instead of by paper id.
        if (TextUtils.equals(mode,"3")){
            if (position == selectedPosition) {
                holder.tvTitle.setTextColor(Color.parseColor("#EA5C51"));
            }else {
                holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            // For a row whose paper id differs from the stored one, or when nothing is stored, the
            // title uses the grey colour.
            if (TextUtils.equals(paperId,bean.getPaperId())){
                holder.tvTitle.setTextColor(Color.parseColor("#ffea5c51"));
            }else {
                holder.tvTitle.setTextColor(Color.parseColor("#ff999999"));
            }
        }
        holder.tvTitle.setText(bean.getPaperName());
        holder.tvTime.setText(bean.getExamTime());
        // The total and correct counts are wrapped in fixed label text. For example, 20 total and
        // 15 correct give two labels containing 20 and 15.
        holder.tvTotal.setText("共"+bean.getAllNum()+"道");
        holder.tvRight.setText("做对"+bean.getReallyNum()+"道");
        holder.tvState.setText(bean.getState());
        // Only the exact state text compared here is shown in grey. Any other state, including
        // null, is shown in the highlight colour.
        if (TextUtils.equals("已完成",bean.getState())){
            holder.tvState.setTextColor(Color.parseColor("#ff999999"));
        }else {
            holder.tvState.setTextColor(Color.parseColor("#ffea5c51"));
        }
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Only affects mode "3". The host must rebind the rows afterwards for the new highlight to
     * appear.
     */
    public void setSelectedPosition(int p) {
        selectedPosition = p;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public void setListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
