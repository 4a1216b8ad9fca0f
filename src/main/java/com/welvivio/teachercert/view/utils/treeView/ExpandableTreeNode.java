/*
 * Keeps a list of child nodes built from this node's data, and shows or hides its visible
 * descendants by inserting them into, or removing them from, the TreeAdapter's flat list directly
 * after its own row. setExpanded changes the flag only when the node is expandable and the value
 * really changes, then calls expand or collapse. Both of those reset the flag to false when there
 * are no visible children. Subclasses supply createChildren, which setData calls every time the
 * data is set.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public abstract class ExpandableTreeNode<D> extends TreeNode<D> {
    /**
     * Filled by createChildren or setChildren and may be null; getChildCount treats null as zero.
     */
    private List<TreeNode> children;    //循环设置对象子节点数据
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(boolean expanded) {
        // The equality guard makes a repeated call a no-op, so the same rows are never inserted or
        // removed twice.
        if (this.isExpandable() && expanded != this.expanded) {
            // The flag is stored before expand runs, so expand can put it back to false when there
            // is nothing to show.
            this.expanded = expanded;
            if (expanded) {
                this.expand();
            } else {
                this.collapse();
            }

        }
    }


    @Deprecated
    public void refresh() {
        // Only an open node has rows in the list, so only then are they removed and inserted
        // again.
        if (this.isExpandable() && this.expanded) {
            this.collapse();
            this.expand();
        }
    }

    protected void expand() {
        TreeAdapter adapter = this.getTreeAdapter();
        // A node with no adapter has no rows to change; the flag set by setExpanded keeps its new
        // value.
        if (adapter != null) {
            List<TreeNode> subNodes = this.getVisibleChildren();
            if (subNodes.size() == 0) {
                // Resetting the flag lets a later setExpanded(true) try again once children exist.
                this.expanded = false;
            } else {
                int parentIndex = adapter.indexOf(this);
                // Children go just below the parent, e.g. a parent at index 3 with two visible
                // children fills indexes 4 and 5.
                adapter.insertAll(parentIndex + 1, subNodes);
            }

        }
    }

    protected void collapse() {
        TreeAdapter adapter = this.getTreeAdapter();
        if (adapter != null) {
            if (this.getVisibleChildren().size() == 0) {
                this.expanded = false;
            } else {
                adapter.removeAll(this.getVisibleChildren());
            }
        }
    }


    public boolean accepts(TreeNode node) {
        // By default no node is accepted.
        return false;
    }


    @Nullable
    protected abstract List<TreeNode> createChildren(D data);

    public boolean isExpandable() {       //判断节点可展开
        return true;
    }

    @NonNull
    public List<TreeNode> getVisibleChildren() {  //获取可见的子节点
        return TreeBuilder.flatten(this, TreeShowMode.SHOW_EXPAND);
    }

    @Override
    public void setData(D data) {
        super.setData(data);
        // Any list given earlier to setChildren is replaced here.
        this.children = this.createChildren(data);  //每次设置数据的时候都要利用上层节点将数据设置完成
    }

    public void setChildren(List<TreeNode> children) {
        // Old rows must be removed while the old list is still set; reopening afterwards inserts
        // rows for the new list.
        this.collapse();
        this.children = children;
        if (this.expanded) {
            this.expand();
        }

    }


    @Nullable
    public List<TreeNode> getAllDescendants() {   //遍历节点
        return TreeBuilder.flatten(this, TreeShowMode.SHOW_ALL);
    }


    @Nullable
    public List<TreeNode> getChildren() {
        return this.children;
    }


    public int getChildCount() {
        return this.children == null ? 0 : this.children.size();
    }
}
