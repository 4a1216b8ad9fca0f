/*
 * Fills the nested class list inside one order card with each class's name and cover image.
 * MyOrderAdapter creates a new instance for every bind. A missing name is shown as empty text. A
 * missing cover falls back to a bundled drawable, and otherwise the cover path is passed through
 * UserSettings.resolveUrl and loaded with Glide.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyOrderItemHolder;

import java.util.List;

public class MyOrderItemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds only the name of the row being bound, and is overwritten on every bind.
     */
    private String className;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<ZYMyOrderBean.ZYUnPaidOrderClass> classes;

    public MyOrderItemAdapter(Context context, List<ZYMyOrderBean.ZYUnPaidOrderClass> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ZYMyOrderItemHolder) holder, position);
    }

    @NonNull
    public ZYMyOrderItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyOrderItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_my_order_layout, null));
    }

    public void bindItem(@NonNull ZYMyOrderItemHolder holder, final int position) {
        // TextUtils.isEmpty is true for both null and "", so either case leads to empty text on
        // the row.
        if (!TextUtils.isEmpty(classes.get(position).getClassName())){
            className = classes.get(position).getClassName();
        } else {
            className = "";
        }

        holder.itemMyOrderName.setText(className);
        String p = classes.get(position).getFengMianTu();
        // With no cover path, the bundled drawable is loaded instead, so a recycled image view
        // never keeps another class's picture.
        if (TextUtils.isEmpty(p)){
            // Boxing the id with Integer.valueOf makes Glide treat it as a resource id.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.taocan)).into(holder.itemMyOrderImage);
        }else{
            com.bumptech.glide.Glide.with(context).load(UserSettings.resolveUrl(classes.get(position).getFengMianTu())).into(holder.itemMyOrderImage);
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

}
