/*
 * Records a liked class for a user named by mobile number and subject id. It signs those with the
 * class id and sends them to the same server method that ClassRemoteSource uses, then delivers the
 * bean on the main thread. It reads nothing from UserSettings, so no stored auth key or timestamp
 * is included.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.contract.InterestClassView;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InterestClassRemoteSource implements InterestClassView.Model {
    @Override
    public void setUserLikeClassByMobile(String mobile, String subjectId, String liceClassId, Listener<ZYInterestClassBean> listener) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("LickClassId", liceClassId);
        params.put("AppId", 39);
        // subjectId is sent as UserGroupId, the key that other calls fill from
        // UserSettings.getGroupId().
        params.put("UserGroupId", subjectId);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getInterestClasses("JiaoShiZiGeZhengApp.JiaoShiInfo.SetUserLikeClass", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYInterestClassBean>(listener));
    }
}
