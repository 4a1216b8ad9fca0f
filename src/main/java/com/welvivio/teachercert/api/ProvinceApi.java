/*
 * Fetches the province list with one JSON request holding the ApiSettings user auth key and group
 * id and AppId 39. The call runs on the io scheduler, and ResponseObserver hands the
 * ZYProvinceBean result to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.ApiSettings;
import com.welvivio.teachercert.view.live.MyCityContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProvinceApi implements MyCityContract.ProvinceModel {
    @Override
    public void getProvinces(Listener<ZYProvinceBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        // No TimeStamp is added here, unlike most other requests in this package.
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).getProvinces("JiaoShiZiGeZhengApp.UserInfoApi.GetShengFen", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
