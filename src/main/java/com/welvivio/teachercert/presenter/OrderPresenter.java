/*
 * Backs one order-list tab. It loads the orders in one fixed state, cancels an order, checks an
 * order before payment, and loads study progress for a package. The state is set at construction,
 * so each tab needs its own presenter. Every method sends network errors to showMessage. Only
 * loadOrders interprets its reply; the other methods pass theirs through.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.OrderApi;
import com.welvivio.teachercert.view.bean.ZYCancelOrderBean;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.bean.ZYOrderLastHearBean;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.live.OrderContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的订单：列表、取消订单、支付前检查、继续学习
 */
public class OrderPresenter {
    /**
     * Sent with every list request, so one presenter only ever shows orders in this single state.
     */
    private int state;
    private OrderContract.OrderView view;
    private OrderContract.OrderService model;

    public OrderPresenter(int state, OrderContract.OrderView view) {
        this.state = state;
        this.view = view;
        model = new OrderApi();
    }

    public void loadOrders() {
        // hideLoading runs on both outcomes but this method never shows the indicator; showing it
        // is left to the caller.
        model.getOrderList(state, new Listener<ZYMyOrderBean>() {
            @Override
            public void onResult(ZYMyOrderBean bean) {
                view.hideLoading();
                // Failure is marked by a missing order list, not by an error code; in that case
                // the server's errMsg is shown. An empty but non-null list still goes to
                // showOrderList.
                if (bean.getOrderList() == null) {
                    view.showMessage(bean.geterrMsg());
                } else {
                    view.showOrderList(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showMessage(error);
            }
        });
    }

    public void cancelOrder(int orderId) {
        model.cancelOrder(orderId, new Listener<ZYCancelOrderBean>() {
            @Override
            public void onResult(ZYCancelOrderBean bean) {
                view.showCancelResult(bean);
            }

            @Override
            public void onError(String error) {
                view.showMessage(error);
            }
        });
    }

    public void checkPastDue(int orderId) {
        // The reply to checkOrder for this order id goes to showPastDueResult, so the view decides
        // whether to go on to payment.
        model.checkOrder(orderId, new Listener<ZYPastDueOrderBean>() {
            @Override
            public void onResult(ZYPastDueOrderBean bean) {
                view.showPastDueResult(bean);
            }

            @Override
            public void onError(String error) {
                view.showMessage(error);
            }
        });
    }

    public void loadLastHear(int packageId) {
        // This call is keyed by package id rather than by order id. Its reply goes to
        // showLastHearResult without inspection.
        model.getStudyCourse(packageId, new Listener<ZYOrderLastHearBean>() {
            @Override
            public void onResult(ZYOrderLastHearBean bean) {
                view.showLastHearResult(bean);
            }

            @Override
            public void onError(String error) {
                view.showMessage(error);
            }
        });
    }
}
