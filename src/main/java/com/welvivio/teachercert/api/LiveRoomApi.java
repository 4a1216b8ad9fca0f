/*
 * Three read calls for live-room data share one ApiService method, getLiveInfo, and one response
 * type, ZYZhiBo. The method string and the params alone decide what each call returns. Each call
 * signs stored credentials plus its own ids and sends the signed string with an int version and
 * the current time as a long, delivering the result to the Listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYZhiBo;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.LiveContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveRoomApi implements LiveContract.Api {

    /**
     * 获取直播列表
     */
    @Override
    public void getLiveList(int isGongKai, int sbjId, Listener<ZYZhiBo> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // IsGongKai is sent only when it is positive; isGongKai 0 or a negative value leaves the
        // key out entirely rather than sending 0.
        if (isGongKai > 0) {
            params.put("IsGongKai", isGongKai);
        }
        // SubjectId is always sent, even when sbjId is 0.
        params.put("SubjectId", sbjId);
        params.put("AppId", 39);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLiveInfo("Android.WangXiaoV2.GetUserZhiBo", 1, System.currentTimeMillis(), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 获取直播记录
     */
    @Override
    public void getLiveRecord(String liveRoomId, Listener<ZYZhiBo> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // liveRoomId is a String and is put under LiveId, the same key that getLiveStatistics uses
        // for its liveId.
        params.put("LiveId", liveRoomId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLiveInfo("Android.Product.LiveClassRecord", 1, System.currentTimeMillis(), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 获取直播统计
     */
    @Override
    public void getLiveStatistics(String liveId, Listener<ZYZhiBo> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("LiveId", liveId);
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = params.sign(params);
        // Only the method string separates this request from getLiveRecord, since both send LiveId
        // and TimeStamp.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLiveInfo("Android.WangXiao.GetZhiBoJianTongJi", 1, System.currentTimeMillis(), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
