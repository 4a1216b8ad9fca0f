/*
 * List row holder exposing a label and its surrounding layout, both filled from the row view
 * during construction.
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

public class ZYYearTopicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.year_item_name)
    public TextView yearItemName;
    @BindView(R.id.yeat_item_rela)
    public RelativeLayout yeatItemRela;

    public ZYYearTopicHolder(@NonNull View itemView) {
        super(itemView);
        // Binds through ZYYearTopicHolder_ViewBinding, so field names and ids must match that
        // class.
        ButterKnife.bind(this, itemView);
    }

}
