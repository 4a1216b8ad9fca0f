/*
 * Leaf row of the collection tree for one kaodian. Binding hides the footer and shows the question
 * count. The title turns red when the id equals the collection chapter id stored in UserSettings.
 * A tap sends a local broadcast on "com.content." plus the bound title, carrying the id, level
 * "3", name, SbjIdString and count.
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

/**
 *  被收藏指定的节点
 */

public class MyCollectionKaodianNode extends TreeNode<ZYMyCollectionBean.DataBean.SmallZhangJieListBean.KaodianListBean> {
    private Context context;
    private LocalBroadcastManager broadcastManager;
    private String currentSubjectId;

    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_child_child_item;
    }

    @Override
    public void bindView(@NonNull TreeViewHolder holder, int position, String title) {
        holder.setText(R.id.tv_title, this.data.getName());
        holder.setVisible(R.id.foot,false);
        holder.setVisible(R.id.tv_jixu,true);
        // For a count of "12" this shows "12道".
        holder.setText(R.id.tv_jixu,this.data.getSbjCount()+"道");

        // The stored id is read on every bind. When both ids are null, TextUtils.equals still
        // matches.
        currentSubjectId  = UserSettings.getCollectionZhangjie();   //当前已存储的ID
        if(TextUtils.equals(currentSubjectId,this.data.getId())){
            holder.setTextColor(R.id.tv_title, Color.parseColor("#EA5C51"));
        }else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }
        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastManager = LocalBroadcastManager.getInstance(context);
                // Receivers are chosen by the title passed to bindView, e.g. "abc" gives
                // "com.content.abc".
                Intent intent = new Intent("com.content."+title);
                intent.putExtra("id", data.getId());
                intent.putExtra("level", "3");
                intent.putExtra("name",data.getName());
                intent.putExtra("SbjIdString",data.getSbjIdString());
                intent.putExtra("sum",data.getSbjCount());
                broadcastManager.sendBroadcast(intent);
                Log.d("我发了通知", data.getId());
            }
        });
    }


    @Override
    public int resolveSpanSize(int defaultSpanSize) {
        // Always takes the whole default span, so any value given to setSpanSize has no effect
        // here.
        return defaultSpanSize;
    }


    @Override
    public void attachContext(TreeViewHolder holder, Context context) {
        // Only the context is stored; the tap handler needs it.
        this.context   =context;
    }


}
