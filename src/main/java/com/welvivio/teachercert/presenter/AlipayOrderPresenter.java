/*
 * Fetches a signed Alipay order string for one order and hands it to the page to start payment.
 * The order id is fixed at construction and the API object is created internally. Each
 * requestAlipayOrder call sends that id with the caller's extra argument. Success, server-side
 * failure and network error each go to a different view callback.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.AliPayApi;
import com.welvivio.teachercert.view.bean.ZYAliPay;
import com.welvivio.teachercert.view.contract.AlipayView;
import com.welvivio.teachercert.view.live.AliPayContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 支付宝支付：向服务端取签好的订单串，交给页面调起支付
 */
public class AlipayOrderPresenter {
    private AlipayView.AlipayCallback view;
    private AliPayContract.AliPayService model;
    private String orderId;

    public AlipayOrderPresenter(AlipayView.AlipayCallback view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new AliPayApi();
    }

    public void requestAlipayOrder(String jian) {
        model.getAliPayKey(orderId, jian, new Listener<ZYAliPay>() {
            @Override
            public void onResult(ZYAliPay bean) {
                // Payment starts only when Result is exactly "true" and Data is present. Any other
                // Result, or a missing Data, takes the failure path.
                if (TextUtils.equals(bean.getResult(), "true") && bean.getData() != null) {
                    view.startAlipayPay(bean);
                } else {
                    // ErrMsg is preferred; when it is null or empty, the generic Message is shown
                    // instead.
                    view.showMessage(TextUtils.isEmpty(bean.getErrMsg()) ? bean.getMessage() : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
