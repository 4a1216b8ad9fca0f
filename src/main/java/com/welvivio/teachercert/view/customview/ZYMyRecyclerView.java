/*
 * Keeps an optional empty view and this list in opposite visibility. It rechecks the item count
 * whenever the adapter is swapped, the empty view is set, or the adapter reports a full change,
 * insertion or removal, and then shows exactly one of the two.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表为空时显示 setEmptyView 给的视图
 */
public class ZYMyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only the callbacks that can change the item count are overridden. Range changes and moves
     * keep the count and are left to the base observer.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ZYMyRecyclerView(Context context) {
        super(context);
    }

    public ZYMyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZYMyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // The old adapter is detached first so its later changes no longer toggle visibility
            // here.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // A null adapter counts as empty. Example: an adapter with 0 items shows the empty
            // view and hides the list; after one insert the list comes back.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
