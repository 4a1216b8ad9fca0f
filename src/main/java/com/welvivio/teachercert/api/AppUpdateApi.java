/*
 * Asks the server for app update information and hands the result to a Listener. It puts the app
 * id and the current time into a fresh RequestParams, signs them into one string, and sends that
 * string with a fixed method name through ApiService.getUpdateInfo.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.UpdateInfo;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.contract.UpdateContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppUpdateApi implements UpdateContract.UpdateApi {

    @Override
    public void getAppUpdate(Listener<UpdateInfo> listener) {
        RequestParams params = new RequestParams();
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // sign must come after every put, because only the returned string is sent and the params
        // object itself is never passed on, so a key added later would not reach the request.
        String sign = params.sign(params);
        // subscribeOn runs the request on the IO scheduler and observeOn delivers the result on
        // the Android main thread, so getAppUpdate returns before any response arrives.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUpdateInfo("JiaoShiZiGeZhengApp.JiaoShiInfo.AppUpdate", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
