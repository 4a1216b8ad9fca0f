/*
 * Adapter whose diff callback reports every pair of items as different in both identity and
 * content, and whose item binding does nothing.
 */
package com.welvivio.teachercert.view.adapter;

import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.DiffCallback;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.diff.MultiTypeAdapter;

public class PlaceholderAdapter extends MultiTypeAdapter {

    @Override
    public void onBindItem(CommonViewHolder holder, int position) {

    }

    public PlaceholderAdapter() {
        // Both checks answer false, so any diff run through this callback never matches an old
        // item to a new one.
        setDiffCallback(new DiffCallback<MultiItemEntity>() {
            @Override
            public boolean areItemsTheSame(MultiItemEntity h1, MultiItemEntity h2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(MultiItemEntity h1, MultiItemEntity h2) {
                return false;
            }
        });
    }

}
