/*
 * Binds one chapter row of the collection tree and builds its section children from the bean.
 * bindView fills the title and question count, colors the title by whether its id matches the
 * chapter saved in UserSettings, and picks the arrow by expand state. A tap on the row sends a
 * local broadcast whose action ends with the title passed to bindView, so a receiver must register
 * that same action.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.common.UserSettings;

import java.util.List;

/**
 * 我的收藏的章节点（第一层），子节点为节
 */
public class CollectionCourseNodeBinder extends ExpandableTreeNode<ZYMyCollectionBean.DataBean> {
    /**
     * Set by attachContext; the click handler needs it, so attachContext must have run before a
     * row is tapped.
     */
    private Context context;

    @Override
    public List<TreeNode> createChildren(ZYMyCollectionBean.DataBean dataBean) {
        // The bean's small-chapter list becomes the child nodes, with this node passed to
        // TreeBuilder alongside it.
        return TreeBuilder.build(dataBean.getSmallZhangJieList(), CollectionCourseNodeBinder.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_parent_group_item;
    }

    @Override
    public void bindView(@NonNull TreeViewHolder holder, int position, final String title) {
        holder.setText(R.id.tv_title, this.data.getName());
        holder.setText(R.id.tv_jixu, this.data.getSbjCount() + "道");
        //上次点开的章标红
        if (TextUtils.equals(UserSettings.getCollectionZhangjie(), this.data.getId())) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#EA5C51"));
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }
        // bg_down when expanded, bg_up when collapsed; the icon changes only when the row is bound
        // again.
        holder.setImageResource(R.id.image_seleter, isExpanded() ? R.mipmap.bg_down : R.mipmap.bg_up);

        //章的点击：level "1" 表示章
        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.content." + title);
                intent.putExtra("id", data.getId());
                // Along with this level, the receiver gets the chapter id, name, question id
                // string and question count.
                intent.putExtra("level", "1");
                intent.putExtra("name", data.getName());
                intent.putExtra("SbjIdString", data.getSbjIdString());
                intent.putExtra("sum", data.getSbjCount());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    @Override
    public void attachContext(TreeViewHolder holder, Context context) {
        this.context = context;
    }
}
