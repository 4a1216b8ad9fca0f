/*
 * Changes the user's password with one request carrying the old, new and confirm values plus the
 * shared user fields. The values are encoded together and sent as Android.Users.UpdateUserPwd
 * through changePassword. The work runs on the io scheduler and the result reaches the listener on
 * the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.contract.PasswordContract.PasswordApi;
import com.welvivio.teachercert.view.bean.ZYChangePasswordBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 更改密码页面实现类
 */
public class PasswordApiImpl implements PasswordApi {


    //修改密码
    @Override
    public void updatePassword(String oldPassword, String newPassword, String confirmPassword, final Listener<ZYChangePasswordBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // All three values are sent exactly as passed; this method does not compare new with
        // confirm, so any match check happens outside it.
        requestParams.put("OrginPwd", oldPassword);
        requestParams.put("NewPwd", newPassword);
        requestParams.put("ConfirmPwd", confirmPassword);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // The three password fields are encoded together with the auth key, so the server sees
        // them in one request string.
        String data = requestParams.encode(requestParams);
        //订阅服务器端交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .changePassword("Android.Users.UpdateUserPwd", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
