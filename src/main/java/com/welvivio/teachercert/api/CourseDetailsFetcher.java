/*
 * Fetches the details of one course package. The user's auth key and group, the package id and app
 * id 39 are built into a req string and sent to the InsertLingYuanTaoCan method at version 1. The
 * ZYCourseDetailsBean result reaches the listener through ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYCourseDetailsBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.CourseDetailsView.CourseDetailsApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailsFetcher implements CourseDetailsApi {
    @Override
    public void loadCourseDetails(int packageId, Listener<ZYCourseDetailsBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("PackageId", packageId);
        // Unlike most calls in this package, no TimeStamp field is added to this request.
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getCourseDetails("JingJiShiApi.KeChengV2.InsertLingYuanTaoCan", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYCourseDetailsBean>(listener));
    }
}
