/*
 * Asks the server whether an order has been paid, using the order id fixed at construction and a
 * coupon supplied on each call. A reply without Data goes to onLoadEmpty, a reply with Data goes
 * to onOrderStateLoaded, and a network failure goes to showError.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.OrderStateFetcher;
import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.contract.OrderStateContract;
import com.welvivio.teachercert.view.contract.OrderView2;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 支付后向服务端查询订单是否已支付
 */
public class OrderStatusPresenter {
    private OrderView2.OrderCallback view;
    private OrderStateContract.OrderStateApi model;
    private String orderId;

    public OrderStatusPresenter(OrderView2.OrderCallback view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new OrderStateFetcher();
    }

    public void queryOrderState(String coupon) {
        model.loadOrderState(orderId, coupon, new Listener<ZYGetOrderState>() {
            @Override
            public void onResult(ZYGetOrderState bean) {
                // Only Data decides the branch and no other field of the reply is checked. A reply
                // that has Data but reports a failing result still reaches onOrderStateLoaded.
                if (bean.getData() == null) {
                    view.onLoadEmpty(bean);
                } else {
                    view.onOrderStateLoaded(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
