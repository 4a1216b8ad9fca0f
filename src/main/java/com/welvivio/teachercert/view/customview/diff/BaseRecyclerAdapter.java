/*
 * Holds a private copy of the items, inflates each row from the layout id returned for its view
 * type, and hands every bound row to the subclass's convert. setItems replaces the copy, then
 * either refreshes everything or, when a DiffCallback is set, runs DiffUtil between the old and
 * new copies and dispatches only the resulting inserts, removals, moves and changes. Each bind
 * also gives the row holder the current child click listener.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类给出布局并在 convert 里绑定；设了 DiffCallback 时换数据只刷新变动的项
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected List<T> items = new ArrayList<>();
    private DiffCallback<T> diffCallback;
    private OnItemChildClickListener childClickListener;

    /**
     * 按 viewType 取布局；默认 viewType 就是布局 id
     */
    public int getLayoutId(int viewType) {
        // RecyclerView's default view type is 0, so a subclass must override this or
        // getItemViewType to yield a real layout id.
        return viewType;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    public void onBindItem(CommonViewHolder holder, int position) {
        convert(holder, items.get(position), position);
    }

    //没有数据时的绑定，子类按需重写
    public void onBindEmpty(CommonViewHolder holder, int position) {
    }

    public void setDiffCallback(DiffCallback<T> callback) {
        diffCallback = callback;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
        // The listener is handed out in onBindViewHolder, so every row is rebound to pick up the
        // new one.
        notifyDataSetChanged();
    }

    /**
     * 换成新数据；传入的列表被复制，调用方之后改动它不影响这里
     */
    public void setItems(List<T> newItems) {
        // The old list is kept only as the left side of the diff.
        final List<T> oldItems = items;
        items = newItems == null ? new ArrayList<T>() : new ArrayList<>(newItems);
        if (diffCallback == null) {
            notifyDataSetChanged();
            return;
        }
        // Captured as a final local so the diff callback reads this exact snapshot.
        final List<T> current = items;
        // The diff runs synchronously on the calling thread. Example: old [A, B] and new [A, C,
        // B], with areItemsTheSame matching A and B, yield a single insert at position 1.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return current.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldItems.get(oldPosition), current.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldItems.get(oldPosition), current.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return diffCallback.getChangePayload(oldItems.get(oldPosition), current.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Set on each bind because holders are recycled between positions.
        holder.setOnItemClickListener(childClickListener);
        onBindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
