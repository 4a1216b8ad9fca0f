/*
 * Sets a new password from a user name, a code sent as XiaoYanMa, and the new password. It reads
 * nothing from UserSettings, so no stored session is needed. These fields, the current time and a
 * fixed AppId are signed and sent to ChangePassword with version "1". The listener is called on
 * the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYNewPassWordBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.live.PasswordResetContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordApi implements PasswordResetContract.PasswordResetService {
    @Override
    public void changePassword(String userName, String yanMa, String password,
                  final Listener<ZYNewPassWordBean> httpResponse) {
        RequestParams params = new RequestParams();
        params.put("UserName", userName);
        params.put("XiaoYanMa", yanMa);
        params.put("Password", password);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        // The new password is one of the signed fields. Only the signature string is passed to
        // setNewPassword, not the individual params.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .setNewPassword("Android.Auth.ChangePassword","1",sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(httpResponse));
    }
}
