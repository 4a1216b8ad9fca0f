/*
 * Fetches the list of class types with one request that carries only the shared fields: auth key,
 * group id, timestamp and AppId 39. It is sent as Android.Users.GetClassTypeList, version "1",
 * through getAskQuestionLabels. The reply reaches the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.ClassTypeContract.ClassTypeApi;
import com.welvivio.teachercert.view.bean.ZYAskQuestionLabel;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取班型数据实现类
 */
public class ClassTypeApiImpl implements ClassTypeApi {

    /**
     * The listener is the only input, so each call asks for the same list for whichever user
     * UserSettings holds at that moment.
     */
    @Override
    public void loadClassTypes(final Listener<ZYAskQuestionLabel> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // Every field is put before encoding, because the encoded string is the only payload sent.
        String data = requestParams.encode(requestParams);
        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getAskQuestionLabels("Android.Users.GetClassTypeList", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

}
