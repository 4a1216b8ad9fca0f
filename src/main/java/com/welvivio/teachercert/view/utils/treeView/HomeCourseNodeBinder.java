/*
 * Builds and binds one chapter row of the question-bank home tree. Children come from the
 * chapter's small-section list through TreeBuilder with this node as parent. The row shows the
 * name, a done/total label with a matching progress bar, and the expand arrow. Tapping the body
 * sends a local broadcast with the fixed action "com.zhangjie.content", carrying the chapter id,
 * level, adapter position and the adapter's title under "sititle".
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;

import java.util.List;

/**
 * 题库首页的章节点（第一层），子节点为节
 */
public class HomeCourseNodeBinder extends ExpandableTreeNode<ZYHomeItemBean.DataBean> {
    private Context context;

    @Override
    public List<TreeNode> createChildren(ZYHomeItemBean.DataBean dataBean) {
        return TreeBuilder.build(dataBean.getSmallZhangJieList(), HomeCourseNodeBinder.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_parent_group_item;
    }

    @Override
    public void bindView(@NonNull TreeViewHolder holder, final int position, final String title) {
        holder.setText(R.id.tv_title, this.data.getName());
        holder.setText(R.id.item_zhangjie_progress_textview, this.data.getYiZuoSbjCount() + "/" + this.data.getSbjCount());
        // Both counts are strings: for "3" and "10" the bar shows 3 of 10, while a null or
        // non-numeric value makes parseInt throw and the bar falls back to 0 of 0.
        try {
            holder.setProgress(R.id.item_zhangjie_progressbar, Integer.parseInt(this.data.getYiZuoSbjCount()), Integer.parseInt(this.data.getSbjCount()));
        } catch (Exception e) {
            holder.setProgress(R.id.item_zhangjie_progressbar, 0, 0);
        }
        holder.setImageResource(R.id.image_seleter, isExpanded() ? R.mipmap.bg_down : R.mipmap.bg_up);

        //章的点击：level "1" 表示章
        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.zhangjie.content");
                intent.putExtra("id", data.getId());
                intent.putExtra("level", "1");
                intent.putExtra("position", position);
                intent.putExtra("sititle", title);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    @Override
    public void attachContext(TreeViewHolder holder, Context context) {
        this.context = context;
    }
}
