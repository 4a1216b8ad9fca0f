/*
 * Declares the order-creation call, which takes a Context and a package id, and the callback that
 * receives the new order id bean.
 */
package com.welvivio.teachercert.view.contract;

import android.content.Context;

import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课程详情页下单
 */
public interface OrderView {

    interface OrderCallback {
        void onOrderCreated(CreateOrderId createOrderId);
    }

    interface OrderCreateApi {
        void createOrder(Context context, String packageId, Listener<CreateOrderId> listener);
    }
}
