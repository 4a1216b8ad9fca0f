/*
 * Fetches video counts for the signed-in user through two requests that both return
 * ZYVideoShenTiBean. getVideoCount asks by type alone, and getVideoCountByState adds a forward
 * type and a state. Each request signs stored credentials, its keys, the time and the app id into
 * one string and sends it through its own ApiService method, delivering the result to the Listener
 * on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.VideoContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoApi implements VideoContract.Api {

    /**
     * 获取视频每个类型的数量的方法
     */
    @Override
    public void getVideoCount(int typeId, Listener<ZYVideoShenTiBean> listener) {
        RequestParams videoParam = new RequestParams();
        videoParam.put("UserAuthKey", UserSettings.getAuthKey());
        videoParam.put("UserGroupId", UserSettings.getGroupId());
        // typeId is the only caller value in this request and is forwarded unchecked.
        videoParam.put("TypeId", typeId);
        videoParam.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        videoParam.put("AppId", 39);
        // The signed string is the only carrier of the params, so sign has to follow the last put.
        String req = videoParam.sign(videoParam);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getVideoBody("JiaoShiZiGeZhengApp.UserInfoApi.GetShiPinCountList", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * typeId is sent under TypeId, the same key getVideoCount uses for typeId, and zhuanFaTypeId
     * goes as ZhuanFaTypeId. Swapping the arguments changes the query without raising any error.
     */
    @Override
    public void getVideoCountByState(int typeId, int zhuanFaTypeId, int state, Listener<ZYVideoShenTiBean> listener) {
        RequestParams videoParam = new RequestParams();
        videoParam.put("UserAuthKey", UserSettings.getAuthKey());
        videoParam.put("UserGroupId", UserSettings.getGroupId());
        videoParam.put("TypeId", typeId);
        videoParam.put("ZhuanFaTypeId", zhuanFaTypeId);
        // state is forwarded as State with no range check.
        videoParam.put("State", state);
        videoParam.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        videoParam.put("AppId", 39);
        // The signature covers all seven keys, including ZhuanFaTypeId and State.
        String req = videoParam.sign(videoParam);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getVideoBodyDetail("JiaoShiZiGeZhengApp.UserInfoApi.GetShiPinCount", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
