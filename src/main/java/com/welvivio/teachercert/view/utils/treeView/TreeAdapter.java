/*
 * Abstract set of list operations on items of type T, supplied by subclasses. It wraps a
 * TreeRecyclerAdapter whose notifyDataSetChanged is used by refresh. It also keeps an optional
 * chain of OffsetCalculators that adjust positions, applied in the order they were added.
 */
package com.welvivio.teachercert.view.utils.treeView;

import java.util.ArrayList;
import java.util.List;

/**
 *  节点属性相关
 */

public abstract class TreeAdapter<T> {
    private TreeRecyclerAdapter<T> adapter;
    /**
     * Only stored and returned here.
     */
    private boolean expanded;
    /**
     * Stays null until the first addOffsetCalculator call.
     */
    private ArrayList<OffsetCalculator> offsetCalculators;

    public TreeAdapter(TreeRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public TreeRecyclerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(TreeRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    //判断是否为展开的
    public boolean isExpanded() {
        return expanded;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    //更新Adapter的数据
    public void refresh() {
        // The adapter must be set, either from the constructor or through setAdapter.
        adapter.notifyDataSetChanged();
    }

    public void removeOffsetCalculator(OffsetCalculator offsetCalculator) {
        // Removing before anything has been added does nothing.
        if (offsetCalculators != null) {
            offsetCalculators.remove(offsetCalculator);
        }
    }


    public void addOffsetCalculator(OffsetCalculator offsetCalculator) {
        if (offsetCalculators == null) {
            offsetCalculators = new ArrayList<>();
        }
        offsetCalculators.add(offsetCalculator);
    }

    public int applyStartOffset(int position) {
        if (offsetCalculators != null) {
            for (OffsetCalculator offsetCalculator : offsetCalculators) {
                // Each calculator gets the result of the one before it, e.g. one adding 1 and then
                // one adding 2 turns 5 into 8.
                position = offsetCalculator.getStartOffset(position);
            }
        }
        // With no calculators the position comes back unchanged.
        return position;
    }


    public int applyEndOffset(int position) {
        if (offsetCalculators != null) {
            for (OffsetCalculator offsetCalculator : offsetCalculators) {
                // This is chained the same way as the start offset, using getEndOffset.
                position = offsetCalculator.getEndOffset(position);
            }
        }
        return position;
    }


    public abstract void removeAt(int position);


    public abstract void insert(int index, T data);


    public abstract void insertAll(int index, List<T> data);

    public abstract void add(T data);


    public abstract void addAll(List<T> data);


    public abstract T getItem(int position);

    public abstract void clear();


    public abstract void set(int position, T data);


    public abstract void remove(T node);


    public abstract void removeAll(List<T> data);


    public abstract int indexOf(T node);


    public abstract void setAll(List<T> data);

    public interface OffsetCalculator {


        int getStartOffset(int position);


        int getEndOffset(int position);
    }
}
