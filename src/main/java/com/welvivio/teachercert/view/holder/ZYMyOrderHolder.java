/*
 * Order-card row holder for a RecyclerView: it exposes the row's time, money, count and state
 * texts, two buttons, an image, an outer layout and a nested RecyclerView as public fields for an
 * adapter to fill. The constructor fills every @BindView field in one step through ButterKnife.
 */
package com.welvivio.teachercert.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMyOrderHolder extends RecyclerView.ViewHolder {
    //时间
    @BindView(R.id.my_order_time)
    public TextView myOrderTime;
    //recyclerview
    @BindView(R.id.my_order_recycler)
    public RecyclerView myOrderrRecycler;
    //多少钱
    @BindView(R.id.my_order_money)
    public TextView myOrderMoney;
    //多少笔
    @BindView(R.id.my_order_num)
    public TextView myOrderNum;
    //取消
    @BindView(R.id.my_order_quxiao)
    public Button myOrderQuxiao;
    //立即支付
    @BindView(R.id.my_order_lizhi)
    public Button myOrderLizhi;
    //状态
    @BindView(R.id.my_order_state)
    public TextView myOrderState;
    //总体
    @BindView(R.id.my_order_linear)
    public LinearLayout myOrderLinear;
    /**
     * Image view of the order row, with no label in the layout comments.
     */
    @BindView(R.id.my_order_image)
    public ImageView myOrderImage;

    public ZYMyOrderHolder(View view) {
        super(view);
        // ButterKnife.bind finds ZYMyOrderHolder_ViewBinding for this class and runs its lookups.
        // The returned Unbinder is not kept, so the fields stay set for the holder's life.
        ButterKnife.bind(this, view);
    }
}
