/*
 * Holds five views of one list row: a body layout and text views for title, time, number and one
 * state. ButterKnife sets them from their ids in the constructor.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMoKaoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_state1)
    public TextView tvState1;
    @BindView(R.id.body)
    public LinearLayout body;

    public ZYMoKaoHolder(@NonNull View itemView) {
        super(itemView);
        // itemView must contain all five ids with the declared view classes, or binding throws
        // here.
        ButterKnife.bind(this, itemView);
    }
}
