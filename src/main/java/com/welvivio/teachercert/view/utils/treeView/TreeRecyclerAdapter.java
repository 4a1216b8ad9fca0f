/*
 * Holds the flat list of rows a tree adapter shows; getItems returns that live list, so edits made
 * through it change getItem and getItemCount directly.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 树的 RecyclerView 适配器基类：持有当前显示的平铺列表，TreeAdapter 改动它后刷新
 */
public abstract class TreeRecyclerAdapter<T> extends RecyclerView.Adapter<TreeViewHolder> {
    protected final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
