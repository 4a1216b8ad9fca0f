/*
 * Builds one row per string in contents, each with a text view and an image label. Both are
 * blanked on every bind, and taps on the image label are reported to the OnImageClickListener by
 * position.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.holder.ZYMessageDetailHolder;

import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<ZYMessageDetailHolder> {

    private Context context;
    private List<String> contents;
    public OnImageClickListener listener;

    public MessageDetailAdapter(Context context, List<String> contents){
        this.context = context;
        this.contents = contents;
    }


    @NonNull
    @Override
    public ZYMessageDetailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ZYMessageDetailHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message_detail_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYMessageDetailHolder holder, final int position) {
        // Clearing both views on every bind means recycled rows start empty.
        holder.tvContent.setText("");
        holder.imageContent.setText("");
        holder.imageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is not null-checked, so it must be set before any tap.
                listener.onImageClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows contents, which must not be null.
        return contents.size();
    }

    public interface OnImageClickListener{
        void onImageClick(int position);
    }

    public void setListener(OnImageClickListener listener){
        this.listener = listener;
    }

}
