/*
 * Holds three views of one list row: an image, a name text view and the enclosing layout.
 * ButterKnife binds them by id in the constructor.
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

public class ZYMyCityHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.my_city_sheng_image)
    public ImageView myCityShengImage;
    @BindView(R.id.my_city_shengName)
    public TextView myCityShengName;
    @BindView(R.id.my_city_sheng)
    public RelativeLayout myCitySheng;

    public ZYMyCityHolder(@NonNull View itemView) {
        super(itemView);
        // Binding throws if any of the three ids is missing from itemView or holds a view of
        // another class.
        ButterKnife.bind(this,itemView);
    }
}
