/*
 * Fetches the catalogue of one course package. The stored credentials, the package id and the app
 * id are signed into one string, which ApiService.getClassCatalog sends with a method name,
 * version "2" and the current time. The response comes back asynchronously to the Listener on the
 * main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.CourseCatalogContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseCatalogApi implements CourseCatalogContract.Api {
    /**
     * @param packageId 课程Id
     */
    @Override
    public void getCourseCatalog(int packageId, Listener<ZYClassCatalogBean> listener) {
        // packageId is sent under the key PackageId.
        RequestParams requestParams = new RequestParams();
        // The auth key and group id are read from UserSettings at call time, so a request made
        // after the user changes accounts uses the new values.
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 39);
        // The signed string is the only carrier of these four params, so every put has to happen
        // before this line.
        String sign = requestParams.sign(requestParams);
        // The timestamp argument is a separate clock read passed outside the signed string; none
        // of the params here carries a TimeStamp key.
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getClassCatalog("JiaoShiZiGeZhengApp.KeCheng.GetKeChengMuLuList",
                        "2",
                        String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
