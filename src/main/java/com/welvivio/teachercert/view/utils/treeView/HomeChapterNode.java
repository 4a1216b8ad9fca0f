/*
 * Chapter-level row of the home tree, whose children are built from its kaodian list. The selected
 * flag follows expand and collapse and chooses the minus or plus icon at bind time. Binding shows
 * the name, a done/total count and a progress bar. A tap on the row body sends a local broadcast
 * with action "com.zhangjie.content" carrying the id, level "2", and the position and title given
 * to bindView. The context used for that broadcast comes from attachContext, so it must be set
 * before a tap.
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

import java.util.List;

public class HomeChapterNode extends ExpandableTreeNode<ZYHomeItemBean.DataBean.SmallZhangJieListBean> {
    private Context context;
    private LocalBroadcastManager broadcastManager;
    private boolean selected = false;  //判断是否展开
    private String tag;

    //创建子节点的数据
    @Override
    public List<TreeNode> createChildren(ZYHomeItemBean.DataBean.SmallZhangJieListBean smallZhangJieListBean) {
        // This node is passed along with the kaodian list, and the result becomes this node's
        // children.
        return TreeBuilder.build(smallZhangJieListBean.getKaodianList(), HomeChapterNode.this);
    }


    //返回布局文件  为章层级
    @Override
    public int getLayoutId() {
        return R.layout.fragement_home_child_group_item;
    }

    @Override
    protected void expand() {
        super.expand();
        // This is set after super.expand even when super found no children and reset the expanded
        // flag.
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
        // For 3 done out of 10 the text reads "3/10".
        holder.setText(R.id.item_zhangjie_progress_textview, this.data.getYiZuoSbjCount() + "/" + this.data.getSbjCount());
        // A non-numeric or null count makes parseInt throw. The exception is swallowed and the
        // progress bar is reset to empty on this bind.
        try {
            holder.setProgress(R.id.item_zhangjie_progressbar, Integer.parseInt(this.data.getYiZuoSbjCount()), Integer.parseInt(this.data.getSbjCount()));
        }catch (Exception e){
            holder.setProgress(R.id.item_zhangjie_progressbar, 0, 0);
        }

        // This tap only logs the chapter name.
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
                // The context saved by attachContext is used here, and the manager is fetched
                // again on each tap.
                broadcastManager = LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent("com.zhangjie.content");
                intent.putExtra("id", data.getId());
                intent.putExtra("level", "2");
                // The listener keeps the position and title of the bind that created it; a rebind
                // sets a new listener.
                intent.putExtra("position",position);
                intent.putExtra("sititle",title);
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
        // Only the context is stored, for the tap handler; the holder is not used.
        this.context   =context;
    }

}
