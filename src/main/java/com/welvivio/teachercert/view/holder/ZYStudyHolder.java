/*
 * Holder for a study list row: image, name and class-count texts, and an enclosing RelativeLayout,
 * all filled by ButterKnife in the constructor.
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

public class ZYStudyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.study_item_image)
    public ImageView studyItemImage;
    @BindView(R.id.study_item_name)
    public TextView studyItemName;
    @BindView(R.id.study_item_classNum)
    public TextView studyItemClassNum;
    @BindView(R.id.study_item_rela)
    public RelativeLayout studyItemRela;

    public ZYStudyHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife looks up ZYStudyHolder_ViewBinding for this class, and the returned Unbinder
        // is not kept.
        ButterKnife.bind(this, itemView);
    }
}
