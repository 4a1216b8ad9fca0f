/*
 * Adapter for mixed rows: each item's layout id doubles as its view type, and each item binds its
 * own holder.
 */
package com.welvivio.teachercert.view.customview.diff;

public abstract class MultiTypeAdapter extends BaseRecyclerAdapter<MultiItemEntity>{
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public void convert(CommonViewHolder holder, MultiItemEntity item, int position) {
        item.bind(holder);
    }
}
