/*
 * Loads one page of the course list for the signed-in user. The stored auth key and group id, a
 * fixed exam id and the paging arguments are put into RequestParams and signed into one string.
 * That string goes to ApiService.getClassInfo with a method name, version "2" and a timestamp, and
 * the result reaches the Listener on the main thread through a ResponseObserver.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ClassListContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassListApi implements ClassListContract.Api {
    /**
     * 课程列表
     */
    @Override
    public void getClassList(int pageSize, int pageIndex, Listener<ZYClassBean> listener) {
        RequestParams requestParams = new RequestParams();
        // UserSettings is read on every call, so the request carries whatever credentials are
        // stored at that moment, not those from when the screen opened.
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("ExamID", "1928");
        // pageSize and pageIndex are forwarded unchecked, so zero or negative values reach the
        // server unchanged.
        requestParams.put("PageSize", pageSize);
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("AppId", 39);
        String sign = requestParams.sign(requestParams);
        // No TimeStamp key goes into the params here, so the time sent beside the signed string is
        // read after signing and is not part of the signed data.
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getClassInfo("JiaoShiZiGeZhengApp.KeCheng.JZKeChengAll", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
