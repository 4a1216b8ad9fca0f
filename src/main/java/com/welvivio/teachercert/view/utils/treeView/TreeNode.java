/*
 * Base for every row in the tree. It holds the bound data, the adapter that owns the flat list, an
 * optional expandable parent and a span size. Subclasses must implement bindView and may override
 * the layout, span, item offsets and attachContext.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

public abstract class TreeNode<D> {
    /**
     * Protected so that subclasses can read it directly in bindView.
     */
    protected D data;
    /**
     * ExpandableTreeNode needs this set before its expand and collapse can change any rows.
     */
    private TreeAdapter treeAdapter; /*所有节点的适配器*/
    private ExpandableTreeNode parent; /*父节点*/
    private int spanSize;  /*设置跨度*/

    /**
     *  设置父节点
     * @param parent
     */
    public void setParent(ExpandableTreeNode parent) {
        this.parent = parent;
    }


    @Nullable
    public ExpandableTreeNode getParent() {
        return parent;
    }


    public TreeAdapter getTreeAdapter() {
        return treeAdapter;
    }


    public void setTreeAdapter(TreeAdapter treeAdapter) {
        this.treeAdapter = treeAdapter;
    }


    public int getLayoutId() {
        // Zero is returned unless a subclass gives a layout.
        return 0;
    }


    public abstract void bindView(@NonNull TreeViewHolder holder, int position, String title);


    public int resolveSpanSize(int maxSpanSize) {
        // Zero means no span was set; with a maximum of 4, a span size of 0 gives 4 and a span
        // size of 2 gives 2.
        return spanSize != 0 ? spanSize : maxSpanSize;
    }


    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }


    /**
     * Does nothing by default.
     */
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams lp, int spanCount) {

    }


    public D getData() {
        return data;
    }


    public void setData(D data) {
        this.data = data;
    }



    /**
     * 附加上下文
     * @param viewHolder
     * @param context
     */
    public void attachContext(TreeViewHolder viewHolder, Context context) {
        viewHolder.getAdapterPosition();
        viewHolder.getLayoutPosition();
        viewHolder.getOldPosition();
    }


}
