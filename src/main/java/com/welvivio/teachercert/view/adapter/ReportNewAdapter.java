/*
 * Shows a list of strings, one per row. Each row is a ZYReportNewHolder inflated from
 * adapter_report_new_item, with the string placed in its tv_content view. The list passed to the
 * constructor is kept and read on every count and bind, so later changes to it appear after the
 * caller notifies the adapter.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.holder.ZYReportNewHolder;

import java.util.List;

public class ReportNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns a ZYReportNewHolder.
        bindHolder((ZYReportNewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportNewAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    public ZYReportNewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, attaching
        // to the parent only for layout parameters.
        return new ZYReportNewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_report_new_item, parent, false));
    }

    public void bindHolder(@NonNull ZYReportNewHolder holder, int position) {
        holder.tv_content.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null. The field is never replaced after construction.
        return items.size();
    }

}
