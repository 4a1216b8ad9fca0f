/*
 * Serves the live-class calendar screen through four requests, each bound to its own ApiService
 * method and response type. Every method follows the same steps: it puts the stored auth key and
 * group id, its own ids, the current time and the app id into a fresh RequestParams, signs them
 * into one string, and sends that string with a method name and version "1". The result reaches
 * the Listener on the main thread. The class has no fields, so the calls share no state and can be
 * made in any order.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.CalendarContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveApi implements CalendarContract.Api {

    /**
     * 获取直播日历
     *
     */
    @Override
    public void getLiveCalendar(Listener<ZYZhiBoCalendarBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // SubjectId, IsGongKai and ZhuanShu are fixed strings, so this query never varies with
        // caller input; only the credentials and time change between calls.
        params.put("SubjectId", "1928");
        params.put("IsGongKai", "1");
        params.put("ZhuanShu", "1");
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        // The signature covers exactly the keys put above; sign has to stay after the last put.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLiveCalendar("JiaoShiZiGeZhengApp.KeCheng.GetUserZhuanShuZhiBo", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }


    /**
     * 直播预约
     */
    @Override
    public void reserveLive(int liveClassId, Listener<ZYZhiBoApplyBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // liveClassId is the only caller value; TypeId is always "0" for this request.
        params.put("LiveClassId", liveClassId);
        params.put("TypeId", "0");
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .applyLive("JingJiShiApi.KeChengV2.InsertYuYue", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 取消直播预约
     *
     */
    @Override
    public void cancelLiveReservation(int liveClassId, Listener<ZYZhiBoCancel> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // The params are the same as in reserveLive except that TypeId is absent; the ApiService
        // method and the method string are what separate the two requests.
        params.put("LiveClassId", liveClassId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .cancelLive("JiaoShiZiGeZhengApp.KeCheng.DeleteYuYue", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 获取直播预约人数
     *
     */
    @Override
    public void getLivePeopleCount(int liveClassId, Listener<ZYZhiBoPeopleNumBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // The params are identical to those in cancelLiveReservation, so only the ApiService
        // method and the method string decide what comes back.
        params.put("LiveClassId", liveClassId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLivePeopleNum("JiaoShiZiGeZhengApp.KeCheng.ZhiBoYuYueBaoCun", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
