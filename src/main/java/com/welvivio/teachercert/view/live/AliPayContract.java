/*
 * Service contract that fetches the Alipay order string for an order id. The result arrives
 * asynchronously as a ZYAliPay through the listener.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYAliPay;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 支付宝：取服务端签好的订单串
 */
public interface AliPayContract {

    interface AliPayService {
        void getAliPayKey(String orderId, String jian, Listener<ZYAliPay> listener);
    }
}
