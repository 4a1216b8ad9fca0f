/*
 * Holder for one entry inside an order's nested list, holding its name text and its image; the
 * constructor binds both through ButterKnife.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMyOrderItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_my_order_name)
    public TextView itemMyOrderName;
    @BindView(R.id.item_my_order_image)
    public ImageView itemMyOrderImage;

    public ZYMyOrderItemHolder(@NonNull View itemView) {
        super(itemView);
        // Runs ZYMyOrderItemHolder_ViewBinding; its Unbinder is discarded.
        ButterKnife.bind(this, itemView);
    }
}
