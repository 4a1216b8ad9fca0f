/*
 * Fetches the answer report for one attempt. Stored credentials, the app id, the time and the
 * three caller keys are signed into one string. That string is sent with a method name and version
 * "1" through ApiService.getSubjectReport, and the ZYSubjecReportNewtBean result reaches the
 * Listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ReportContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubjectReportApi implements ReportContract.Api {

    /**
     * 获取答题报告
     * UserAuthKey 用户标识码
     * UserGroupId 用户组标识码
     * AppId 分配的APP标识
     * TimeStamp 时间戳（ms）
     * RId
     * ZuoTiMoShi 做题模式
     * PaperId 试卷ID
     */
    @Override
    public void getSubjectReport(String rId, int zuoTiMoShi, int paperId, Listener<ZYSubjecReportNewtBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // rId, zuoTiMoShi and paperId are the only caller inputs and are forwarded unchecked; rId
        // travels as a String, the other two as ints.
        params.put("RId", rId);
        params.put("ZuoTiMoShi", zuoTiMoShi);
        params.put("PaperId", paperId);
        // sign runs after every put, so all seven keys are inside req.
        String req = params.sign(params);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getSubjectReport("JiaoShiZiGeZhengApp.TiKu.DaTiBaoGao", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
