/*
 * Holds five child views of one RecyclerView row: a card, a name and a time text view, an image
 * and a button. ButterKnife fills these public fields in the constructor, and an adapter can then
 * set them directly.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

/**
 * description：课程分类holder
 */

public class ZYClassTypeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.class_type_card)
    public CardView classTypeCard;
    @BindView(R.id.class_type_name)
    public TextView classTypeName;
    @BindView(R.id.class_type_bofang_image)
    public ImageView classTypeBofangImage;
    @BindView(R.id.class_type_time)
    public TextView classTypeTime;
    @BindView(R.id.class_type_but)
    public Button classTypeBut;

    public ZYClassTypeHolder(@NonNull View itemView) {
        super(itemView);
        // Binding needs every one of the five ids in itemView, each with the declared view class;
        // otherwise this call throws.
        ButterKnife.bind(this, itemView);
    }
}
