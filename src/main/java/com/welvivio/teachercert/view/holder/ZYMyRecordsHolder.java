/*
 * Holder for a record row: title, time, total, right-hand, and state texts plus a RelativeLayout
 * body. ButterKnife fills all six fields in the constructor.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMyRecordsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.body)
    public RelativeLayout body;
    @BindView(R.id.tv_state)
    public TextView tvState;


    public ZYMyRecordsHolder(@NonNull View itemView) {
        super(itemView);
        // Binding happens at construction, so the fields are usable as soon as the holder exists.
        ButterKnife.bind(this, itemView);
    }
}
