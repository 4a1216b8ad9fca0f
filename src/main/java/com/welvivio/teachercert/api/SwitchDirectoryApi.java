/*
 * Loads the data behind the directory switcher for a given exam id. Stored credentials, the exam
 * id, the time and the app id are signed into one string and sent through
 * ApiService.switchDirectory with a method name and version "1". The ZYSwitchDirectoryBean result
 * is delivered to the Listener on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.SwitchDirectoryContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SwitchDirectoryApi implements SwitchDirectoryContract.Api {

    @Override
    public void getSwitchDirectory(int examId, Listener<ZYSwitchDirectoryBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // examId comes from the caller as an int, whereas ClassListApi hard-codes its ExamID as a
        // string.
        requestParams.put("ExamID", examId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        // req holds all five params, so any new key has to be put before this line.
        String req = requestParams.sign(requestParams);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .switchDirectory("JiaoShiZiGeZhengApp.KeCheng.GetYiGouMai", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
