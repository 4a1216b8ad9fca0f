package com.welvivio.teachercert.view.customview.diff;

/**
 * 比较新旧两个数据项
 *
 * @param <T> Type of the Items in the List
 */
public abstract class DiffCallback<T> {
    /**
     * Subclasses decide when an old and a new item are the same entry and when their contents
     * match; the two checks are separate.
     */
    public DiffCallback() {
    }
    /**
     * Returns {@code true} if both items represent the same Object.
     * @param oldItem    The old item in the old list
     * @param newItem    The new item in the new list
     * @return {@code true} if both items represent the same Object
     */
    public abstract boolean areItemsTheSame(T oldItem, T newItem);
    /**
     * Returns {@code true} if contents of the items are the same, {@code false} otherwise.
     * @param oldItem    The old item in the old list
     * @param newItem    The new item in the new list
     * @return {@code true} if contents of the items are the same, {@code false} otherwise.
     */
    public abstract boolean areContentsTheSame(T oldItem, T newItem);
    /**
     * Returns the change payload between two items.
     *  Default implementation returns {@code null}.
     * @param oldItem The old item in the old list.
     * @param newItem The new item in the new list.
     * @return A payload object that represents the changes between the two items.
     */
    public  Object getChangePayload(T oldItem, T newItem) {
        // Null means no payload is offered for a changed item; override to pass change details
        // along.
        return null;
    }
}
