/*
 * Turns tree nodes into RecyclerView rows. Each row's view type is its node's layout id, so
 * holders are inflated straight from that id and reused only among nodes with the same layout.
 * Binding gives the node the activity and lets it fill the row with the shared title; unless the
 * mode is SHOW_ALL, it also hooks the row and its arrow to toggle expansion. The inner NodeManager
 * edits the adapter's own row list and calls refresh after every change, adding an expanded node
 * together with its visible descendants.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表适配器：每个节点按自己的 getLayoutId 建行，点击可展开的行展开/折叠
 */
public class TreeAdapter2 extends TreeRecyclerAdapter<TreeNode> {
    /**
     * With SHOW_ALL, rows never get the toggle listener, and every group's descendants are added
     * whatever their expanded flag.
     */
    private final TreeShowMode showMode;
    private final Activity activity;
    /**
     * 原样传给每个节点的 bindView，节点发广播时带上它
     */
    private final String title;
    private final TreeAdapter<TreeNode> treeManager;

    public TreeAdapter2(TreeShowMode showMode, Activity activity, String title) {
        this.showMode = showMode;
        this.activity = activity;
        this.title = title;
        this.treeManager = new NodeManager(this);
    }

    public TreeAdapter<TreeNode> getTreeManager() {
        return treeManager;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @NonNull
    @Override
    public TreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TreeViewHolder holder, int position) {
        final TreeNode node = getItem(position);
        // attachContext runs before bindView so that the listeners bindView sets already have a
        // context when tapped.
        node.attachContext(holder, activity);
        node.bindView(holder, position, title);
        if (node instanceof ExpandableTreeNode && showMode != TreeShowMode.SHOW_ALL) {
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpandableTreeNode group = (ExpandableTreeNode) node;
                    group.setExpanded(!group.isExpanded());
                }
            };
            // The whole row toggles; an inner view such as body that the node gives its own
            // listener keeps its clicks for itself.
            holder.itemView.setOnClickListener(toggle);
            // 行内的 body 另有点击事件，展开/折叠图标单独响应
            View indicator = holder.itemView.findViewById(R.id.image_seleter);
            // Layouts without image_seleter simply get no arrow listener.
            if (indicator != null) {
                indicator.setOnClickListener(toggle);
            }
        }
    }

    /**
     * 改动显示列表。加入的节点若已展开，连同其可见子孙一起加入；
     * insertAll、removeAll 原样处理（节点展开/折叠时已算好可见子孙）
     */
    private class NodeManager extends TreeAdapter<TreeNode> {

        NodeManager(TreeAdapter2 adapter) {
            super(adapter);
        }

        private List<TreeNode> rows() {
            return getAdapter().getItems();
        }

        private List<TreeNode> attach(List<TreeNode> nodes) {
            for (TreeNode node : nodes) {
                // Every node placed in the rows is given this manager through setTreeAdapter.
                node.setTreeAdapter(this);
            }
            return nodes;
        }

        /**
         * Adds each node followed, when it is expanded or the mode is SHOW_ALL, by its descendants
         * from TreeBuilder.flatten. For an expanded G with child A and collapsed child group C,
         * this gives G, A, C; a collapsed G gives only G.
         */
        private List<TreeNode> withVisibleChildren(List<TreeNode> nodes) {
            List<TreeNode> result = new ArrayList<>();
            for (TreeNode node : nodes) {
                result.add(node);
                if (node instanceof ExpandableTreeNode) {
                    ExpandableTreeNode group = (ExpandableTreeNode) node;
                    if (showMode == TreeShowMode.SHOW_ALL || group.isExpanded()) {
                        result.addAll(TreeBuilder.flatten(group, showMode));
                    }
                }
            }
            return attach(result);
        }

        private List<TreeNode> single(TreeNode node) {
            List<TreeNode> list = new ArrayList<>();
            list.add(node);
            return list;
        }

        @Override
        public void removeAt(int position) {
            // Goes through remove so an expandable node's visible children leave with it.
            remove(getItem(position));
        }

        @Override
        public void insert(int index, TreeNode data) {
            // Inserting at index 2 an expanded group with two visible children fills positions 2
            // to 4 and shifts later rows down by three.
            rows().addAll(index, withVisibleChildren(single(data)));
            refresh();
        }

        @Override
        public void insertAll(int index, List<TreeNode> data) {
            rows().addAll(index, attach(data));
            refresh();
        }

        @Override
        public void add(TreeNode data) {
            rows().addAll(withVisibleChildren(single(data)));
            refresh();
        }

        @Override
        public void addAll(List<TreeNode> data) {
            rows().addAll(withVisibleChildren(data));
            refresh();
        }

        @Override
        public TreeNode getItem(int position) {
            return rows().get(position);
        }

        @Override
        public void clear() {
            rows().clear();
            refresh();
        }

        @Override
        public void set(int position, TreeNode data) {
            // Only this one row is replaced; descendant rows of the old or new node are left as
            // they are.
            rows().set(position, attach(single(data)).get(0));
            refresh();
        }

        @Override
        public void remove(TreeNode node) {
            if (node instanceof ExpandableTreeNode) {
                // Children are removed before the node itself; removeAll drops every equal entry
                // found in the rows.
                rows().removeAll(((ExpandableTreeNode) node).getVisibleChildren());
            }
            rows().remove(node);
            refresh();
        }

        @Override
        public void removeAll(List<TreeNode> data) {
            rows().removeAll(data);
            refresh();
        }

        @Override
        public int indexOf(TreeNode node) {
            return rows().indexOf(node);
        }

        @Override
        public void setAll(List<TreeNode> data) {
            rows().clear();
            // Clearing first makes setAll a full replacement of the displayed rows.
            rows().addAll(withVisibleChildren(data));
            refresh();
        }
    }
}
