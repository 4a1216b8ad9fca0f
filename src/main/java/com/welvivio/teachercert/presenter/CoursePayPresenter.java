/*
 * Creates an order for one course package and passes the returned order-id bean to the page. The
 * context and the package id are fixed at construction. Each createOrder call sends a new request
 * for the same package.
 */
package com.welvivio.teachercert.presenter;

import android.content.Context;

import com.welvivio.teachercert.api.OrderCreator;
import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.contract.OrderView;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课程详情页：为套餐下单
 */
public class CoursePayPresenter {
    private Context context;
    private OrderView.OrderCallback view;
    private OrderView.OrderCreateApi model;
    private String packageId;

    public CoursePayPresenter(Context context, OrderView.OrderCallback view, String packageId) {
        this.context = context;
        this.view = view;
        this.packageId = packageId;
        model = new OrderCreator();
    }

    public void createOrder() {
        // The stored context is forwarded to the order API together with the package id. The reply
        // is handed to onOrderCreated as it is.
        model.createOrder(context, packageId, new Listener<CreateOrderId>() {
            @Override
            public void onResult(CreateOrderId bean) {
                view.onOrderCreated(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
