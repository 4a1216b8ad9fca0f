/*
 * Wraps three live-class requests: listing open classes, booking one, and cancelling a booking.
 * Each is built the same way: RequestParams collects the stored auth key and group id, the
 * request-specific fields, the current time and a fixed AppId, and is signed. The signature is
 * sent along with the remote method name and version "1". Each subscription runs on an IO thread
 * and reports to its own listener on the Android main thread. The methods keep no state, so they
 * can be called in any order.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.OpenClassContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveClassApi implements OpenClassContract.OpenClassService {

    @Override
    public void getOpenClasses(Listener<ZYOpenClassBean> zyZhiBoHttpResponse) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // SubjectId, IsGongKai and ZhuanShu are fixed here, so every call asks for the same list
        // and the caller has no way to filter it.
        params.put("SubjectId", "1928");
        params.put("IsGongKai", "1");
        params.put("ZhuanShu", "0");
        // TimeStamp is placed inside params before signing, so the signature covers it and differs
        // on each call.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUserLiveClasses("JiaoShiZiGeZhengApp.KeCheng.GetUserZhiBo",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyZhiBoHttpResponse));
    }

    /**
     * Books the given live class, with TypeId always sent as "0". It goes to a KeChengV2 method,
     * unlike the list and cancel calls.
     */
    @Override
    public void applyLiveClass(int liveClassId, Listener<ZYZhiBoApplyBean> zyZhiBoApplyBeanListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("LiveClassId", liveClassId);
        params.put("TypeId", "0");
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .applyLive("JingJiShiApi.KeChengV2.InsertYuYue",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyZhiBoApplyBeanListener));
    }

    /**
     * Cancels by class id only. Unlike applyLiveClass it sends no TypeId, so the two requests are
     * signed over different field sets.
     */
    @Override
    public void cancelLiveClass(int liveClassId, Listener<ZYZhiBoCancel> zyZhiBoCancelListener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("LiveClassId", liveClassId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .cancelLive("JiaoShiZiGeZhengApp.KeCheng.DeleteYuYue",
                        "1",
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(zyZhiBoCancelListener));
    }


}
