/*
 * Holds six views of one list row: a body layout and five text views for title, time, number and
 * two states. ButterKnife assigns them in the constructor from their ids.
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

public class ZYHomeFragmentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_state1)
    public TextView tvState1;
    @BindView(R.id.tv_state2)
    public TextView tvState2;
    @BindView(R.id.body)
    public LinearLayout body;

    public ZYHomeFragmentHolder(@NonNull View itemView) {
        super(itemView);
        // Binding throws if itemView lacks any of the six ids or if one of them has a different
        // view class.
        ButterKnife.bind(this, itemView);
    }
}
