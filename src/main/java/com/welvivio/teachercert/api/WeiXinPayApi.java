/*
 * Requests the payment parameters for one order. Stored credentials, the time, the order id and
 * the app id are signed into one string and sent through ApiService.getWeiXinPayParams with a
 * method name and version "1". The ZYWeiXinPayParms result reaches the Listener on the main
 * thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYWeiXinPayParms;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.PayContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeiXinPayApi implements PayContract.PayApi {
    /**
     * 发起微信支付，获取参数
     */
    @Override
    public void getWeiXinPayParams(int orderId, Listener<ZYWeiXinPayParms> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // orderId is forwarded unchecked, so a zero or negative id still produces a request.
        params.put("OrderId", orderId);
        params.put("AppId", 39);
        // The signed string is the only thing that carries the order id to the server.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getWeiXinPayParams("Android.Users.GetWeiXinParam", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
