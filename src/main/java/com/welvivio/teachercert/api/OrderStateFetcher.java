/*
 * Queries the state of an order. The order id and the coupon argument, sent under YouHuiJuanId,
 * join the user's credentials and app id 39 in req. req goes to GetOrderState at version 3 with a
 * separate millisecond timestamp argument, and the ZYGetOrderState reply reaches the listener
 * through ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.OrderStateContract.OrderStateApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderStateFetcher implements OrderStateApi {
    @Override
    public void loadOrderState(String validateOrderId, String coupon, Listener<ZYGetOrderState> listener) {
        RequestParams sortedParams = new RequestParams();
        sortedParams.put("UserAuthKey", UserSettings.getAuthKey());
        sortedParams.put("UserGroupId", UserSettings.getGroupId());
        sortedParams.put("OrderId", validateOrderId);
        sortedParams.put("YouHuiJuanId", coupon);
        sortedParams.put("AppId", 39);
        // No TimeStamp field goes into req; the timestamp travels as the third argument of
        // getOrderState instead.
        String req = sortedParams.buildRequest(sortedParams);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getOrderState("JingJiShiApi.UserInfoApiV2.GetOrderState", "3", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYGetOrderState>(listener));
    }
}
