/*
 * Builds a signed request for one exam's home carousel data and sends it through the shared
 * Retrofit client. The call runs on an IO thread, and its result reaches the listener on the
 * Android main thread. The auth key and group id are read from UserSettings each time the method
 * is called, so they are never cached here.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYInformationCarousel;
import com.welvivio.teachercert.view.contract.ZhangJieContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarouselRemoteSource implements ZhangJieContract.Model {
    @Override
    public void loadCarouselData(String examId, Listener<ZYInformationCarousel> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        // TimeStamp is taken fresh for every call. Like every field here, it is put before sign
        // runs, because sign returns an immutable String and a put after that could not change the
        // request.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("ExamId", examId);
        String request = params.sign(params);
        // The method name and version go as separate arguments, and only the signed string is
        // passed as the request. The listener is wrapped in a ResponseObserver, which is the
        // subscriber of the call.
        RetrofitClient.getInstance().create(ApiService.class).getInfoCarousel("JiaoShiZiGeZhengApp.UserInfoApi.GetShouYeData", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYInformationCarousel>(listener));
    }
}
