/*
 * Holder for a single-text report row, bound through ButterKnife in the constructor.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYReportNewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    public TextView tv_content;

    public ZYReportNewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills tv_content at construction; the Unbinder is discarded.
        ButterKnife.bind(this, itemView);
    }
}
