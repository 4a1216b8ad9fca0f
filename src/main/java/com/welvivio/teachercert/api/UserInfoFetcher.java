/*
 * Loads the current user's info. Only the auth key, group id and app id 39 go into req, which is
 * sent to GetUserInfor at version 2 with the current millisecond timestamp as a separate argument.
 * The ZYGetUserInfo reply is delivered to the listener through ResponseObserver on the main
 * thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYGetUserInfo;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.MyContract.UserInfoApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoFetcher implements UserInfoApi {
    @Override
    public void loadUserInfo(Listener<ZYGetUserInfo> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        // subscribeOn(io) keeps the network call off the main thread.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUserInfo("JiaoShiZiGeZhengApp.UserInfoApi.GetUserInfor", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYGetUserInfo>(listener));
    }
}
