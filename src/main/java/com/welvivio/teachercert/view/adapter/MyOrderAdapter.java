/*
 * Shows the user's orders, each as a card whose labels, colours and buttons depend on the order's
 * state code. Code 0 is shown as awaiting payment, code 1 as paid, and any other code as
 * cancelled. Each card holds a nested RecyclerView of the order's classes, driven by a fresh
 * MyOrderItemAdapter. Time text for unpaid orders comes from an OnTimeBindListener set by the
 * host, so setTimeBinder must run before any state-0 row is bound. The two action buttons report
 * both position and state, so the host can tell which action each button stands for.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.holder.ZYMyOrderHolder;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<ZYMyOrderBean.ZYUnPaidOrderBene> orders;
    public OnItemClickListener itemListener;
    public OnPayClickListener payListener;
    public OnCancelClickListener cancelListener;
    private OnTimeBindListener timeBinder;

    public MyOrderAdapter(Context context, List<ZYMyOrderBean.ZYUnPaidOrderBene> beans) {
        this.context = context;
        this.orders = beans;
    }

    /**
     * 时间绑定
     */
    public interface OnTimeBindListener {
        void onBindTime(TextView time, int position);
    }

    /**
     * Refreshes every row at once, so rows that were already bound pick up the new binder.
     */
    public void setTimeBinder(OnTimeBindListener binder) {
        this.timeBinder = binder;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ZYMyOrderHolder) holder, position);
    }

    @NonNull
    public ZYMyOrderHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyOrderHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_order_item, null));
    }

    /**
     * Each state branch resets the visibility and look of every button and the image, because
     * recycled holders may carry settings from an order in another state.
     */
    public void bindItem(@NonNull final ZYMyOrderHolder holder, final int position) {
        String p =orders.get(position).getTime();
        final int state = orders.get(position).getState();
        // For an unpaid order the time is filled in by timeBinder, not from p, and the time view
        // is made visible again.
        if (state == 0) {
            holder.myOrderState.setText("待支付");
            holder.myOrderState.setTextColor(Color.parseColor("#EA5C51"));
            holder.myOrderLizhi.setText("立即支付");
            holder.myOrderLizhi.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.myOrderQuxiao.setText("取消支付");
            holder.myOrderQuxiao.setBackgroundResource(R.drawable.my_order_shape);
            holder.myOrderQuxiao.setVisibility(View.VISIBLE);
            holder.myOrderImage.setVisibility(View.VISIBLE);
            holder.myOrderTime.setTextColor(Color.parseColor("#EA5C51"));
            timeBinder.onBindTime(holder.myOrderTime, position);
            holder.myOrderTime.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            holder.myOrderState.setText("已支付");
            holder.myOrderState.setTextColor(Color.parseColor("#999999"));
            holder.myOrderLizhi.setText("评价课程");
            holder.myOrderLizhi.setBackgroundResource(R.drawable.bg_my_order_qita_shape);
            holder.myOrderQuxiao.setText("学习课程");
            holder.myOrderQuxiao.setBackgroundResource(R.drawable.bg_my_order_qita_shape);
            holder.myOrderQuxiao.setVisibility(View.VISIBLE);
            holder.myOrderTime.setText(p);
            holder.myOrderTime.setTextColor(Color.parseColor("#999999"));
            holder.myOrderImage.setVisibility(View.GONE);
        } else {
            holder.myOrderState.setText("已取消");
            holder.myOrderState.setTextColor(Color.parseColor("#999999"));
            holder.myOrderQuxiao.setVisibility(View.GONE);
            holder.myOrderLizhi.setText("查看其他");
            holder.myOrderLizhi.setBackgroundResource(R.drawable.bg_my_order_qita_shape);
            holder.myOrderTime.setText(p);
            holder.myOrderTime.setTextColor(Color.parseColor("#999999"));
            holder.myOrderImage.setVisibility(View.GONE);
        }
        holder.myOrderNum.setText("订单号:" + orders.get(position).getOrderId());
        // Concatenating with an empty string turns the amount into text, so a numeric value is
        // never read by setText as a string resource id.
        holder.myOrderMoney.setText("" + orders.get(position).getCash());
        holder.myOrderLizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button means different actions in different states, so the captured
                // state is passed along for the host to branch on.
                payListener.onPay(position,state);
            }
        });
        holder.myOrderQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel(position,state);
            }
        });

        // A new inner adapter is built on every bind, so the nested list always shows the classes
        // of the order now at this position.
        MyOrderItemAdapter myOrderItemAdapter = new MyOrderItemAdapter(context, orders.get(position).getOrderClass());
        holder.myOrderrRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.myOrderrRecycler.setAdapter(myOrderItemAdapter);
        // Turning off nested scrolling lets the outer list handle all scrolling, with the inner
        // list laid out at full height inside the card.
        holder.myOrderrRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Must be set before the first button tap, because the click handlers call this listener
     * directly.
     */
    public void setPayListener(OnPayClickListener payListener){
        this.payListener = payListener;
    }

    public void setCancelListener(OnCancelClickListener cancelListener){
        this.cancelListener = cancelListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemListener(OnItemClickListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * Receives taps on the first button. state is 0, 1 or another code, as described for bindItem.
     */
    public interface OnPayClickListener{

        void onPay(int position,int state);
    }
    /**
     * Receives taps on the second button, which is only visible for states 0 and 1.
     */
    public interface OnCancelClickListener{

        void onCancel(int position,int state);
    }
}
