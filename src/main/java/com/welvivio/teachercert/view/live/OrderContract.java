/*
 * Order contract. OrderService lists orders for a state value, cancels an order, checks whether an
 * order has expired before payment, and fetches the course to continue studying for a package.
 * OrderView has one show method per service call, so each result type maps to a single callback.
 * It also provides hideLoading and showMessage.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYCancelOrderBean;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.bean.ZYOrderLastHearBean;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的订单：列表、取消、支付前检查是否过期、继续学习
 */
public interface OrderContract {

    interface OrderService {
        void getOrderList(int state, Listener<ZYMyOrderBean> listener);

        void cancelOrder(int orderId, Listener<ZYCancelOrderBean> listener);

        void checkOrder(int orderId, Listener<ZYPastDueOrderBean> listener);

        void getStudyCourse(int packageId, Listener<ZYOrderLastHearBean> listener);
    }

    interface OrderView {
        void hideLoading();

        void showMessage(String msg);

        void showOrderList(ZYMyOrderBean bean);

        void showCancelResult(ZYCancelOrderBean bean);

        void showPastDueResult(ZYPastDueOrderBean bean);

        void showLastHearResult(ZYOrderLastHearBean bean);
    }
}
