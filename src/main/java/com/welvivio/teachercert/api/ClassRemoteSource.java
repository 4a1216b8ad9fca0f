/*
 * Two server calls share one pattern. Each collects session fields into RequestParams, signs them
 * into one request string and sends it through an ApiService proxy from RetrofitClient.
 * loadReplaceClassList fetches a list for an exam id, and setUserLikeClass records a chosen class
 * for the current session. Each runs its request on an IO thread and hands the parsed bean to its
 * listener on the main thread. No state is kept between calls.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.contract.ReplaceClassContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassRemoteSource implements ReplaceClassContract.Model {

    @Override
    public void loadReplaceClassList(String examId, Listener<ZYHomeRePlaceClassBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // The exam id is sent under EDirID. HomeRemoteSource.loadHomeData sends the same key to
        // the same method name with version "2", but it parses the reply into a different bean.
        params.put("EDirID", examId);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getHomeReplaceClass("JiaoShiZiGeZhengApp.TiKu.GetLieBiao", "2", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYHomeRePlaceClassBean>(listener));
    }

    @Override
    public void setUserLikeClass(String classId, Listener<ZYInterestClassBean> listener) {
        RequestParams params = new RequestParams();
        params.put("Mobile", 0);
        // classId goes under LickClassId, the key InterestClassRemoteSource also uses for the same
        // server method.
        params.put("LickClassId", classId);
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String request = params.sign(params);
        // This calls the same server method as InterestClassRemoteSource, but the user is named by
        // the session auth key and group id instead of a mobile number and subject id.
        RetrofitClient.getInstance().create(ApiService.class).getInterestClasses("JiaoShiZiGeZhengApp.JiaoShiInfo.SetUserLikeClass", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYInterestClassBean>(listener));
    }

}
