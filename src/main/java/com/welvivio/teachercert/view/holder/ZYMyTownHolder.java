/*
 * Holder for a town list row: an image, a name text and an enclosing RelativeLayout, all bound by
 * ButterKnife in the constructor.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMyTownHolder extends RecyclerView.ViewHolder {
    /**
     * The field name stays as written because the binding code and the "field
     * 'my_city_sheng_image'" error text both use it.
     */
    @BindView(R.id.my_city_sheng_image)
    public ImageView my_city_sheng_image;
    @BindView(R.id.my_city_shengName)
    public TextView myCityShengName;
    @BindView(R.id.my_city_sheng)
    public RelativeLayout myCitySheng;

    public ZYMyTownHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
