/*
 * Reads whether the user has agreed to the app's privacy policy, and records that agreement. Each
 * method sends one JSON request with the caller-supplied user group id and auth key, the fixed
 * AppId 39 and a current TimeStamp. The call runs on the io scheduler, and ResponseObserver hands
 * the parsed bean to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.live.HomeContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description: 隐私政策
 */
public class PrivacyApi implements HomeContract.PrivacyModel {

    /**
     * Identity comes from the arguments rather than ApiSettings, so the caller decides which user
     * is checked.
     */
    @Override
    public void getPrivacyPolicy(String userGroupId, String userAuthKey, Listener<ZYPrivacyPolicyBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId",userGroupId);
        requestParams.put("UserAuthKey",userAuthKey);
        requestParams.put("TimeStamp",String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        // This endpoint takes a "json" format argument between the method name and the version.
        RetrofitClient.getRetrofit().create(ApiService.class).getPrivacyPolicy("Common.Users.GetIsAgreeApp","json","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * The request fields are the same as in getPrivacyPolicy; only the method name and the
     * response bean differ.
     */
    @Override
    public void agreePrivacyPolicy(String userGroupId, String userAuthKey, Listener<ZYAgreePrivacyBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId",userGroupId);
        requestParams.put("UserAuthKey",userAuthKey);
        requestParams.put("TimeStamp",String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).agreePrivacyPolicy("Common.Users.AgreementApp","json","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
