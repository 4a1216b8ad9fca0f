/*
 * Shows notification messages in a RecyclerView, each row with a title, subtitle, time and
 * read-state badge. Row taps are forwarded with the position and title to the
 * OnMessageClickListener. The row count is the size of the caller's list.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.holder.ZYMessageCenterHolder;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<ZYMessageCenterHolder> {

    private Context context;
    private List<ZYMessageCenterBean.ResultDataBean.NewsListBean> messages;
    public OnMessageClickListener listener;

    public MessageCenterAdapter(Context context,List<ZYMessageCenterBean.ResultDataBean.NewsListBean> messages){
        this.context = context;
        this.messages = messages;
    }


    @NonNull
    @Override
    public ZYMessageCenterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflated with a null parent, so the item layout's root layout params are not applied.
        return new ZYMessageCenterHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message_center_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYMessageCenterHolder holder, final int position) {
        holder.newsTitleView.setText(messages.get(position).getTitle());
        holder.newsContentView.setText(messages.get(position).getSubtitle());
        holder.newsTimeView.setText(messages.get(position).getTime());
        // Status 4 is the only value shown as 已查看 (viewed), and every other status shows 未查看 (not
        // viewed). The text colour is the same in both cases; only the background drawable
        // differs.
        if (messages.get(position).getStatus()==4){
            holder.newsRedDot.setText("已查看");
            holder.newsRedDot.setTextColor(Color.parseColor("#333333"));
            holder.newsRedDot.setBackgroundResource(R.drawable.bg_study_agin_shape1);
        }else {
            holder.newsRedDot.setText("未查看");
            holder.newsRedDot.setTextColor(Color.parseColor("#333333"));
            holder.newsRedDot.setBackgroundResource(R.drawable.bg_study_agin_shape3);
        }
        holder.newsContenRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is looked up again at tap time by the bound position. The listener is
                // not null-checked, so it must be set before any tap.
                listener.onMessageClick(position, messages.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so messages must not be null.
        return messages.size();
    }


    public interface OnMessageClickListener{
        void onMessageClick(int position, String title);
    }

    public void setListener(OnMessageClickListener listener){
        this.listener = listener;
    }

}
