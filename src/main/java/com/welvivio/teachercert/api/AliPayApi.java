/*
 * Requests a payment key string for one order. The stored auth key and group id, the order id,
 * Jian and a fixed AppId are signed together. The signature goes to the remote method with version
 * "2" and the current time. The call runs on an IO thread, and the listener receives the reply on
 * the Android main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYAliPay;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.AliPayContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取支付宝key
 */

public class AliPayApi implements AliPayContract.AliPayService {

    @Override
    public void getAliPayKey(String orderId, String jian, Listener<ZYAliPay> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("OrderId", orderId);
        params.put("Jian", jian);
        params.put("AppId", 39);
        // The current time is passed as its own argument rather than put into params, so it is not
        // among the signed fields.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getAliPay("JingJiShiApi.UserInfoApiV2.GetAliPayKeyString",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
