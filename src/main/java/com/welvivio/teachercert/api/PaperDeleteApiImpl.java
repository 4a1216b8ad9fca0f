/*
 * Removes a paper by sending its id with the shared user fields under method
 * JiaoShiZiGeZhengApp.TiKu.DeleteAppPaper. The request goes through ApiService.getBodyHours, and
 * the listener receives a ZYShenTiHourBean on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.ExamContract.PaperApi;
import com.welvivio.teachercert.view.bean.ZYShenTiHourBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 试卷移除实现类
 */

public class PaperDeleteApiImpl implements PaperApi {
    //移除试卷
    @Override
    public void deletePaper(String paperID, final Listener<ZYShenTiHourBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId",UserSettings.getGroupId());
        requestParams.put("AppId",39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // paperID is a String and is put as given; this method does not check it for null or empty
        // before sending.
        requestParams.put("PaperId",paperID);
        // PaperId is the last field put, so it is included in the encoded string.
        String data = requestParams.encode(requestParams);
        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getBodyHours("JiaoShiZiGeZhengApp.TiKu.DeleteAppPaper", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
