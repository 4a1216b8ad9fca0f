/*
 * Holds four views of one list row: a body layout and text views for title, time and number. They
 * are bound by id through ButterKnife when the holder is built.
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

public class ZYMyCollectionHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.body)
    public LinearLayout body;

    public ZYMyCollectionHolder(@NonNull View itemView) {
        super(itemView);
        // All four ids must exist in itemView with the declared classes, or this call throws.
        ButterKnife.bind(this, itemView);
    }
}
