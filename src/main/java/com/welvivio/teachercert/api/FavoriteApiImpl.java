/*
 * Adds and removes question favourites with two requests of the same shape: the shared user fields
 * plus call-specific ids, encoded and sent through getFavorite under different method names.
 * Adding carries several ids, while removing carries one id under ShouCangId. Both deliver a
 * ZYShouCan to the listener on the main thread after the call runs on the io scheduler.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.CollectContract.FavoriteApi;
import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 试题收藏/取消收藏 实现类
 */
public class FavoriteApiImpl implements FavoriteApi {



    //收藏试题
    @Override
    public void addTiWenFavorite(int classId, int knowledgeId, int fenLei, int editId, int yTypeId , final Listener<ZYShouCan> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // Parameters do not map to keys by name: classId goes out as RelationId, knowledgeId fills
        // both ClassId and PaperId, editId goes under EdirId and yTypeId under ClassType; for
        // example, knowledgeId 12 sends ClassId 12 and PaperId 12.
        requestParams.put("RelationId", classId);
        requestParams.put("FenLei", fenLei);
        requestParams.put("ClassId", knowledgeId);
        requestParams.put("PaperId", knowledgeId);
        requestParams.put("EdirId", editId);
        requestParams.put("ClassType", yTypeId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // All six id fields and the shared fields must be put before this encode to be sent.
        String data = requestParams.encode(requestParams);

        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getFavorite("JiaoShiZiGeZhengApp.KeCheng.ShiTiShouCang", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

    //取消收藏
    @Override
    public void removeTiWenFavorite(int relationId, final Listener<ZYShouCan> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // The relationId argument is sent under ShouCangId, not under RelationId.
        requestParams.put("ShouCangId",relationId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // Only the shared fields and ShouCangId are encoded for removal.
        String data = requestParams.encode(requestParams);

        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getFavorite("Android.WangXiao.ShiTiShouCangDelete", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

}
