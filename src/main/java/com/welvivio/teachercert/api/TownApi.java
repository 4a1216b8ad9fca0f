/*
 * Lists the cities of a province and saves the user's chosen city. Each request signs the stored
 * auth key, group id, one id and a fixed AppId, and sends the signature to a UserInfoApi method
 * with version "1". Neither request carries a timestamp, so for the same user and id the signed
 * fields are identical on every call. The reply is handed to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYKeepCityBean;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.TownContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 城市
 */

public class TownApi implements TownContract.TownService {


    /**
     * Fetches the cities for ProvinceId, and the result arrives as a ZYMyTownBean.
     */
    @Override
    public void getCities(int ProvinceId, Listener<ZYMyTownBean> zyMyTownBeanListener) {

        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("ProvinceId", ProvinceId);
        params.put("AppId", 39);
        String sign = params.sign(params);

        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getCities("JiaoShiZiGeZhengApp.UserInfoApi.GetChengShi",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyMyTownBeanListener));
    }


    /**
     * Saves by sending only the city id to UpdateUsersChengShi. No province id is sent with it.
     */
    @Override
    public void saveCity(int cityId, Listener<ZYKeepCityBean> zyKeepCityBeanListener) {

        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("CityId", cityId);
        params.put("AppId", 39);
        String sign = params.sign(params);

        RetrofitClient.getInstance()
                .create(ApiService.class)
                .updateUserCity("JiaoShiZiGeZhengApp.UserInfoApi.UpdateUsersChengShi",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyKeepCityBeanListener));
    }
}
