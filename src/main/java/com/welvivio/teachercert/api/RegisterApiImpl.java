/*
 * Registers a new account with one request carrying the user name, code, password, chosen class
 * and channel, plus a timestamp and AppId 39. No auth key or group id is sent. The request is
 * encoded inline in the setPassword call and runs on the io scheduler, with the result delivered
 * to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.PassWordContract.RegisterApi;
import com.welvivio.teachercert.view.bean.ZYSettingPassWordBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册接口实现类
 */
public class RegisterApiImpl implements RegisterApi {

    //注册接口实现
    @Override
    public void registerAccount(String userName, String intentCode, String bwclassId, String channel, String password, final Listener<ZYSettingPassWordBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserName", userName);
        // Argument names differ from keys: intentCode goes as XiaoYanMa, bwclassId as LikeClass
        // and channel as QuDaoBao.
        requestParams.put("XiaoYanMa", intentCode);
        requestParams.put("Password", password);
        requestParams.put("LikeClass", bwclassId);
        requestParams.put("QuDaoBao", channel);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // encode is called inside the service call below, after this last put, so every field
        // above is included.
        requestParams.put("AppId", 39);

        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .setPassword("Android.Auth.Register", "1", requestParams.encode(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
