/*
 * Pages through notices and fetches one inserted message by id. Unlike the other sources, both
 * calls pass "json", the version as the int 1 and a fresh System.currentTimeMillis() as separate
 * ApiService arguments. Because of that, the timestamp is not inside the signed params. Results
 * are delivered on the main thread after the call runs on an IO thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.InsertMessAgeBean;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.contract.MessageCenterContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageRemoteSource implements MessageCenterContract.Model {

    @Override
    public void loadNoticeList(int page, int count, Listener<ZYMessageCenterBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // page and count go unchanged as PageIndex and PageSize. There is no range check, so a
        // page of 0 or a negative count reaches the server as given.
        params.put("PageIndex", page);
        params.put("PageSize", count);
        // Objects comes from getGroupValue, as it does in HomeRemoteSource.loadMessageCount.
        params.put("Objects", UserSettings.getGroupValue());
        params.put("AppId", 39);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getMessageCenter("Android.WangXiaoV2.GetAppNoticeList", "json", 1, System.currentTimeMillis(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYMessageCenterBean>(listener));

    }

    @Override
    public void loadInsertMessage(int insertId, Listener<InsertMessAgeBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // insertId is sent as TableId. This request carries no AppId and no Objects, unlike
        // loadNoticeList.
        params.put("TableId", insertId);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).insertMessage("Android.WangXiaoV2.GetInsertMessAge", "json", 1, System.currentTimeMillis(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<InsertMessAgeBean>(listener));
    }
}
