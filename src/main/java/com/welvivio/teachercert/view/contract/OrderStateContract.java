/*
 * Declares the call that queries an order's payment state by order id and coupon and answers
 * through a Listener.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 订单支付状态
 */
public interface OrderStateContract {

    interface OrderStateApi {
        void loadOrderState(String orderId, String coupon, Listener<ZYGetOrderState> listener);
    }
}
