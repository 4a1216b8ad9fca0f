/*
 * Declares the payment page's callbacks: an error, the loaded order state, and untyped
 * empty-result callbacks.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYGetOrderState;

/**
 * 支付页：支付后查询订单状态
 */
public interface OrderView2 {

    interface OrderCallback {
        void showError(String error);

        void onOrderStateLoaded(ZYGetOrderState response);

        //应答里没有数据
        void onLoadEmpty(Object o);

        void onLoadEmptyPair(Object o, Object o2);
    }
}
