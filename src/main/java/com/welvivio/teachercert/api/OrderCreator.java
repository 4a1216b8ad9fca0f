/*
 * Creates an order for a course package. The package id and the user's auth key and group go into
 * req. CreateOrderInfo is then called at version 2, with the current millisecond timestamp passed
 * as its own argument rather than as a req field. The CreateOrderId reply reaches the listener
 * through ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import android.content.Context;

import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.OrderView.OrderCreateApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCreator implements OrderCreateApi {
    @Override
    public void createOrder(Context context, String id, Listener<CreateOrderId> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        // The package id is put as a String here, whereas the other calls put PackageId as an int.
        fields.put("PackageId", id);
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .createOrder("JingJiShiApi.KeChengV2.CreateOrderInfo", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<CreateOrderId>(listener));
    }
}
