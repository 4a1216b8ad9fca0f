/*
 * Fetches the user's study report with one request that carries only the shared fields: auth key,
 * group id, AppId 39 and a timestamp. It is sent as JiaoShiZiGeZhengApp.TiKu.GetXueXiShiChang,
 * version "1", through getStudyReport. The call runs on the io scheduler and the listener receives
 * a ZYStudyReportBean on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.StudyReportContract.StudyReportApi;
import com.welvivio.teachercert.view.bean.ZYStudyReportBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习报告接口实现
 */
public class StudyReportApiImpl implements StudyReportApi {

    //获取学习报告的数据
    @Override
    public void loadStudyReport(final Listener<ZYStudyReportBean> listener) {
        //公共参数
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey",UserSettings.getAuthKey());
        requestParams.put("UserGroupId",UserSettings.getGroupId());
        // AppId is put before TimeStamp here; both are still encoded, because each put comes
        // before encode.
        requestParams.put("AppId",39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String data = requestParams.encode(requestParams);
        // There are no call-specific fields, so the report returned depends only on the user held
        // by UserSettings.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudyReport("JiaoShiZiGeZhengApp.TiKu.GetXueXiShiChang", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));

    }
}
