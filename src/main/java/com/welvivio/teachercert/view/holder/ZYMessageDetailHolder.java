/*
 * Holds the two text views of one detail row, bound by id through ButterKnife when the holder is
 * created.
 */
package com.welvivio.teachercert.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMessageDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Declared as a TextView, so the view under image_content must be a TextView or a subclass of
     * it.
     */
    @BindView(R.id.image_content)
    public TextView imageContent;

    public ZYMessageDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
