/*
 * Creates tree nodes from data lists and lists a node's descendants in display order. build reads
 * each item's NodeBinding annotation, instantiates the bound node class reflectively, and sets its
 * parent and data. flatten walks children depth-first, going deeper only where the mode or the
 * expanded flag allows.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 按数据类上的 NodeBinding 生成节点，以及把节点的子孙展开成列表
 */
public class TreeBuilder {

    /**
     * 每条数据生成一个节点，节点类型取自数据类的 NodeBinding
     */
    @NonNull
    public static List<TreeNode> build(@Nullable List<?> dataList, @Nullable ExpandableTreeNode parent) {
        List<TreeNode> nodes = new ArrayList<>();
        if (dataList == null) {
            return nodes;
        }
        for (Object data : dataList) {
            NodeBinding binding = data.getClass().getAnnotation(NodeBinding.class);
            // Items whose class lacks NodeBinding are skipped, so the result can be shorter than
            // the input; a null list gives an empty one.
            if (binding == null) {
                continue;
            }
            try {
                // The bound class needs a no-argument constructor; a missing or inaccessible one
                // ends the whole build with IllegalStateException.
                TreeNode node = (TreeNode) binding.adapterClass().getDeclaredConstructor().newInstance();
                node.setParent(parent);
                node.setData(data);
                nodes.add(node);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return nodes;
    }

    /**
     * 按顺序列出子孙节点：SHOW_ALL 取全部，否则只进入已展开的节点
     */
    @NonNull
    public static List<TreeNode> flatten(ExpandableTreeNode node, TreeShowMode mode) {
        List<TreeNode> result = new ArrayList<>();
        List<TreeNode> children = node.getChildren();
        if (children == null) {
            return result;
        }
        for (TreeNode child : children) {
            result.add(child);
            if (child instanceof ExpandableTreeNode) {
                ExpandableTreeNode group = (ExpandableTreeNode) child;
                if (mode == TreeShowMode.SHOW_ALL || group.isExpanded()) {
                    // Recursion gives pre-order: for children A (expanded, with child A1) and B,
                    // the list is A, A1, B.
                    result.addAll(flatten(group, mode));
                }
            }
        }
        return result;
    }
}
