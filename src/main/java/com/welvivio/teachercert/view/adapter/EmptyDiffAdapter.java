/*
 * A MultiTypeAdapter whose diff callback reports every old and new item as different, and whose
 * empty-state binding does nothing.
 */
package com.welvivio.teachercert.view.adapter;

import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.DiffCallback;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.diff.MultiTypeAdapter;

/**
 * 空的更新式适配器
 *
 */
public class EmptyDiffAdapter extends MultiTypeAdapter {
    public EmptyDiffAdapter() {
        // Both checks return false for every pair, so the diff never treats an old item as
        // matching a new one, nor as having unchanged contents.
        setDiffCallback(new DiffCallback<MultiItemEntity>() {
            @Override
            public boolean areContentsTheSame(MultiItemEntity oldItem, MultiItemEntity newItem) {
                return false;
            }

            @Override
            public boolean areItemsTheSame(MultiItemEntity oldItem, MultiItemEntity newItem) {
                return false;
            }
        });
    }

    @Override
    public void onBindEmpty(CommonViewHolder holder, int position) {

    }
}
