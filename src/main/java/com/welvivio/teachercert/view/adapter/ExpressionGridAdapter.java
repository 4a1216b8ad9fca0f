/*
 * Supplies the layout and image view ids that the parent grid adapter uses to show a grid of
 * expressions; construction and all other behaviour come from the parent class.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.view.View;

import com.gensee.adapter.AbsGridViewAvatarAdapter;
import com.gensee.adapter.SelectAvatarInterface;
import com.welvivio.teachercert.R;

/**
 * 表情适配器
 */
public class ExpressionGridAdapter extends AbsGridViewAvatarAdapter {
    public ExpressionGridAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int imgWidth, int imgHeight) {
        super(context, selectAvatarInterface, imgWidth, imgHeight);
    }

    @Override
    protected int getChatGvItemLyId() {
        return R.layout.single_expression_layout;
    }

    @Override
    protected AbsGridViewHolder getGridViewHolder(View convertView) {
        // Each inflated grid cell is wrapped in the private holder below, which tells the parent
        // class which view shows the image.
        return new ExpressionViewHolder(convertView);
    }

    private class ExpressionViewHolder extends AbsGridViewHolder {

        public ExpressionViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected int getChatExpressionIvId() {
            // The holder finds the expression image through this id in single_expression_layout.
            return R.id.image;
        }
    }

}
