/*
 * Binds reservation rows through the mock-exam holder, with a blank title and time, a fixed 预约人数
 * (number of reservations) label and an empty status label. Only the size of items is used; its
 * elements are never read.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.holder.ZYMoKaoHolder;

import java.util.List;

public class ReservationAdapter extends RecyclerView.Adapter<ZYMoKaoHolder> {

    private Context context;
    private List<String> items;
    public ReservationClickListener listener;

    /**
     * This constructor leaves items null, and getItemCount then reports no rows.
     */
    public ReservationAdapter(Context context){this.context = context;}
    /**
     * Takes a raw List, so the element type is not checked.
     */
    public ReservationAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public ZYMoKaoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYMoKaoHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_fragment,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYMoKaoHolder holder, int position) {
        // Every field is reset on bind, so a recycled row never shows an earlier row's text.
        holder.tvTitle.setText("");
        holder.tvTime.setText("");
        holder.tvNum.setText("预约人数");
        holder.tvState1.setText("");
        holder.tvState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(ReservationClickListener listener){
        this.listener = listener;
    }
    public interface ReservationClickListener{
        void onItemClick(int position);
    }
}
