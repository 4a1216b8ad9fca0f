/*
 * Sends a registration SMS code and checks the code the user typed. Each is one JSON request run
 * on the io scheduler, with the result delivered to the listener on the main thread through
 * ResponseObserver. Neither call sends an auth key or a user group id.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYPhoneCodeBean;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.live.PhoneCodeContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterApi implements PhoneCodeContract.RegisterModel {

    @Override
    public void sendSmsCode(String phone, Listener<ZYRegisterBean> listener) {
        // This request carries only Mobile and Type, with no AppId, unlike verifySmsCode.
        RequestParams params = new RequestParams();
        params.put("Mobile", phone);
        params.put("Type", 6);
        String json = params.toJson(params);
        RetrofitClient.getRetrofit().create(ApiService.class).register("Android.Users.SendSMS", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    @Override
    public void verifySmsCode(String phone, String smsCode, Listener<ZYPhoneCodeBean> listener) {
        RequestParams params = new RequestParams();
        // The phone number is sent under UserName here but under Mobile in sendSmsCode, so the two
        // keys differ between the calls.
        params.put("UserName", phone);
        params.put("XiaoYanMa", smsCode);
        params.put("AppId", 39);
        String json = params.toJson(params);
        // Verification goes through getPhoneCode rather than register, so its response parses as
        // ZYPhoneCodeBean.
        RetrofitClient.getRetrofit().create(ApiService.class).getPhoneCode("JiaoShiZiGeZhengApp.JiaoShiInfo.YanZhengMaIsTrue", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
