/*
 * Fetches the directory list used for switching, through the GetShouCangTitle method. The request
 * carries only the user's auth key and group, ShouCangTypeId 1, a millisecond timestamp and app id
 * 39. The ZYSwitchDirectoryBean reply reaches the listener through ResponseObserver.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.SwitchDirectoryContract.SwitchDirectoryApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteTitleFetcher implements SwitchDirectoryApi {
    /**
     * Takes no arguments, so every call for the same user sends the same fields apart from
     * TimeStamp.
     */
    @Override
    public void loadSwitchDirectory(Listener<ZYSwitchDirectoryBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("ShouCangTypeId", 1);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        // Network work is subscribed on the IO scheduler; the listener sees the result on the main
        // thread.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .switchDirectory("JiaoShiZiGeZhengApp.KeCheng.GetShouCangTitle", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYSwitchDirectoryBean>(listener));
    }
}
