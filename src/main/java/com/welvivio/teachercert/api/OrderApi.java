/*
 * Sends four order-related requests: listing orders by state, updating an order to cancel it,
 * checking an order, and fetching the study course for a package. All four follow one pattern.
 * RequestParams collects the stored auth key and group id, one request field, the current time and
 * a fixed AppId, and signs them. The signature is sent with the remote method name and version
 * "1". Each call subscribes on an IO thread and delivers to its own listener on the Android main
 * thread. Nothing is kept between calls, so they can be made in any order.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYCancelOrderBean;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.bean.ZYOrderLastHearBean;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.OrderContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单
 */

public class OrderApi implements OrderContract.OrderService {


    /**
     * The key is the lowercase "state" as written. Because it is inside the signed params,
     * renaming it changes the signature as well.
     */
    @Override
    public void getOrderList(int state, final Listener<ZYMyOrderBean> orderBeanListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("state", state);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);

        // Signing happens after all five puts, so each of them, including the per-call TimeStamp,
        // is covered by the signature.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUserOrderList("JiaoShiZiGeZhengApp.UserInfoApi.GetUserOrderListV2",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(orderBeanListener));
    }

    /**
     * Cancelling sends only the order id to the OrderUpdate method. No status field is included in
     * the request.
     */
    @Override
    public void cancelOrder(int orderId, Listener<ZYCancelOrderBean> cancelOrderBeanListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("OrderId", orderId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .updateOrder("JiaoShiZiGeZhengApp.UserInfoApi.OrderUpdate",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(cancelOrderBeanListener));
    }


    /**
     * Takes the same fields as cancelOrder but sends them to OrderCheck. The reply arrives as a
     * ZYPastDueOrderBean.
     */
    @Override
    public void checkOrder(int orderId, Listener<ZYPastDueOrderBean> pastDueOrderBeanListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("OrderId", orderId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .checkOrder("JiaoShiZiGeZhengApp.UserInfoApi.OrderCheck",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(pastDueOrderBeanListener));
    }



    /**
     * Sends the package id to GetXueXiKeCheng, and the listener receives a ZYOrderLastHearBean.
     */
    @Override
    public void getStudyCourse(int packageId, Listener<ZYOrderLastHearBean> zyOrderLastHearBeanListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("PackageId",packageId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudyCourse("JiaoShiZiGeZhengApp.KeCheng.GetXueXiKeCheng",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyOrderLastHearBeanListener));

    }
}
