/*
 * Holds four views of one list row: a body layout and text views for title, time and number.
 * ButterKnife assigns them from their ids in the constructor.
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

public class ZYMyErrorHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.body)
    public LinearLayout body;
    public ZYMyErrorHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind fills the four @BindView fields from itemView, so the row layout must
        // supply each id with a matching view class.
        ButterKnife.bind(this, itemView);
    }
}
