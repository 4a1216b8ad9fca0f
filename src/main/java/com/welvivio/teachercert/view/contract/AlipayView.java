/*
 * Declares the callback an Alipay payment page implements to receive plain messages, errors and
 * the payment response that starts the payment.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYAliPay;

/**
 * 支付宝支付页
 */
public interface AlipayView {

    interface AlipayCallback {
        void showMessage(String msg);

        void showError(String error);

        void startAlipayPay(ZYAliPay response);
    }
}
