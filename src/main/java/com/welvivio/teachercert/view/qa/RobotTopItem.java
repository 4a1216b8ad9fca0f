/*
 * Binds the top header card, which has no data: each bind only registers tv_qa_top_m and
 * tv_qa_top_my as clickable children of the holder.
 */
package com.welvivio.teachercert.view.qa;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;

/**
 * @description 顶部视图
 */
public class RobotTopItem implements MultiItemEntity {


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_qa_muti_top;
    }

    @Override
    public void bind(CommonViewHolder holder) {
        holder.setChildClickable(R.id.tv_qa_top_m, true);
        holder.setChildClickable(R.id.tv_qa_top_my, true);
    }
}
