/*
 * Chapter-level row of the collection tree, whose children are built from its kaodian list.
 * Binding hides the footer and shows the question count. The title turns red when the id matches
 * the collection chapter id held in UserSettings. A tap sends a local broadcast whose action is
 * "com.content." followed by the bound title, so only receivers registered for that title get it.
 * It carries the id, level "2", name, SbjIdString and count. The selected flag follows expand and
 * collapse and picks the minus or plus icon.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.common.UserSettings;

import java.util.List;

public class MyCollectionChapterNode extends ExpandableTreeNode<ZYMyCollectionBean.DataBean.SmallZhangJieListBean> {
    private Context context;
    private LocalBroadcastManager broadcastManager;
    private boolean selected = false;  //判断是否展开
    private String tag;
    private String currentSubjectId;

    //创建子节点的数据
    @Override
    public List<TreeNode> createChildren(ZYMyCollectionBean.DataBean.SmallZhangJieListBean smallZhangJieListBean) {
        // This node is passed along with the kaodian list, and the result becomes this node's
        // children.
        return TreeBuilder.build(smallZhangJieListBean.getKaodianList(), MyCollectionChapterNode.this);
    }


    //返回布局文件  为章层级
    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_child_group_item;
    }

    @Override
    protected void expand() {
        super.expand();
        // This is set even when super.expand found no children and reset the expanded flag.
        selected = true;
    }

    @Override
    protected void collapse() {
        super.collapse();
        selected = false;
    }

    @Override
    public void bindView(@NonNull TreeViewHolder holder, int position, String title) {
        holder.setText(R.id.tv_title, this.data.getName());
        holder.setVisible(R.id.foot, false);
        holder.setVisible(R.id.tv_jixu,true);
        // The text view is reused for the count, e.g. "12" shows as "12道".
        holder.setText(R.id.tv_jixu,this.data.getSbjCount()+"道");

        // The stored id is read on every bind, so a rebind after it changes updates the colour.
        currentSubjectId  = UserSettings.getCollectionZhangjie();   //当前已存储的ID
        // TextUtils.equals is true when both are null, so a null stored id with a null data id
        // also turns the title red.
        if(TextUtils.equals(currentSubjectId,this.data.getId())){
            holder.setTextColor(R.id.tv_title, Color.parseColor("#EA5C51"));
        }else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }
        //条目的点击事件
        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastManager = LocalBroadcastManager.getInstance(context);
                // For a title "abc" the action is "com.content.abc".
                Intent intent = new Intent("com.content."+title);
                intent.putExtra("id", data.getId());
                intent.putExtra("level", "2");
                intent.putExtra("name",data.getName());
                intent.putExtra("SbjIdString",data.getSbjIdString());
                intent.putExtra("sum",data.getSbjCount());
                broadcastManager.sendBroadcast(intent);
                Log.d("我发了通知", data.getId());
            }
        });

        // The icon shows the state at the time of binding.
        if(selected){
            holder.setImageResource(R.id.image_seleter, R.mipmap.bg_jianhao);
        }else {
            holder.setImageResource(R.id.image_seleter, R.mipmap.bg_jiahao);
        }


    }


    @Override
    public void attachContext(TreeViewHolder holder, Context context) {
        // Only the context is stored, for the tap handler.
        this.context   =context;
    }


}
