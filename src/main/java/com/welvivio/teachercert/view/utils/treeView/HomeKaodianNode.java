/*
 * Leaf row of the home tree for one kaodian. Binding shows its name, a done/total count and a
 * progress bar. A tap on the row body sends a local broadcast with action "com.zhangjie.content"
 * carrying the id, level "3", and the position and title from bindView. The context set by
 * attachContext is what the broadcast manager is fetched with.
 */
package com.welvivio.teachercert.view.utils.treeView;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;

/**
 *  最后指定的哪一个节点
 */

public class HomeKaodianNode extends TreeNode<ZYHomeItemBean.DataBean.SmallZhangJieListBean.KaodianListBean> {
    private Context context;
    private LocalBroadcastManager broadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_child_child_item;
    }

    @Override
    public void bindView(@NonNull TreeViewHolder holder, int position, String title) {
        holder.setText(R.id.tv_title, this.data.getName());
        // For 3 done out of 10 the text reads "3/10".
        holder.setText(R.id.item_zhangjie_progress_textview, this.data.getYiZuoSbjCount() + "/" + this.data.getSbjCount());
        // A non-numeric or null count makes parseInt throw. The exception is swallowed and the
        // progress bar is reset to empty on this bind.
        try {
            holder.setProgress(R.id.item_zhangjie_progressbar, Integer.parseInt(this.data.getYiZuoSbjCount()), Integer.parseInt(this.data.getSbjCount()));
        }catch (Exception e){
            holder.setProgress(R.id.item_zhangjie_progressbar, 0, 0);
        }
        // This tap only logs the kaodian name.
        holder.setOnClickListener(R.id.tv_jixu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("被点击的名称为",data.getName());
            }
        });


        //条目的点击事件
        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This needs the context saved by attachContext.
                broadcastManager = LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent("com.zhangjie.content");
                intent.putExtra("id",data.getId());
                // Level "3" marks a leaf, while the chapter rows send "2".
                intent.putExtra("level","3");
                intent.putExtra("position",position);
                intent.putExtra("sititle",title);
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
        // Only the context is stored, for the tap handler.
        this.context   =context;
    }

}
