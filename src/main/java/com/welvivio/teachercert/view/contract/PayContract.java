/*
 * Declares the WeChat Pay contract, which fetches payment parameters by an int order id and passes
 * them, or an error or message, to the view.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYWeiXinPayParms;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 微信支付：取服务端的支付参数
 */
public interface PayContract {

    interface PayApi {
        void getWeiXinPayParams(int orderId, Listener<ZYWeiXinPayParms> listener);
    }

    interface PayView {
        void showData(ZYWeiXinPayParms bean);

        void showError(String error);

        void showMessage(String msg);
    }

    interface Presenter {
        void loadPayParams(int orderId);
    }
}
