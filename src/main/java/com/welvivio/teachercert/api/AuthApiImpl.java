/*
 * Sends two requests that carry no UserAuthKey, UserGroupId, AppId or TimeStamp. One asks the
 * server to send an SMS code to a phone number. The other fetches an auth key for a user name.
 * Each encodes only its own one or two fields, runs on the io scheduler and delivers the result to
 * the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.RegisterContract.AuthApi;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.bean.ZYResetPasswordsBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 授权接口Api实现类
 */
public class AuthApiImpl implements AuthApi {

    //获取验证码
    @Override
    public void sendSmsCode(String phoneNumber, Listener<ZYRegisterBean> listener) {
        //公共参数
        RequestParams requestParams = new RequestParams();

        requestParams.put("Mobile", phoneNumber);
        // Type is always the fixed value 6; the caller can set only the mobile number.
        requestParams.put("Type", 6);
        // The encoded string holds just Mobile and Type, since nothing else is put.
        String data = requestParams.encode(requestParams);
        //订阅发送短信操作
        RetrofitClient.getInstance()
              .create(ApiService.class)
              .register("Android.Users.SendSMS", "1", data)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new ResponseObserver<>(listener));
    }

    //授权码操作
    @Override
    public void getAuthKey(String username, Listener<ZYResetPasswordsBean> listener) {
        //公共参数
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserName", username);
        // UserName is the only field in this request, so the reply depends only on the name passed
        // in.
        String data = requestParams.encode(requestParams);

        //订阅和服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .resetPassword("Android.Auth.GetAuthKey", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
