/*
 * Fetches the app's host addresses from a remote endpoint and saves them in UserSettings. The
 * single shared instance comes from a holder class. fetchConfig sends the stored group id and auth
 * key, plus AppId 39, with a millisecond timestamp. The request runs on an IO thread, and the
 * result is handled on the Android main thread. A failed request or an empty address leaves the
 * stored values unchanged.
 */
package com.welvivio.teachercert.view.update;

import com.welvivio.teachercert.view.response.ItemHolder;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/*
 * 获取baseUrl
 * */
public class AppConfigLoader {

    /**
     * The holder class is initialised only when getInstance first reads it, and JVM class
     * initialisation creates exactly one instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final AppConfigLoader instance = new AppConfigLoader();
    }

    public static AppConfigLoader getInstance() {
        return SingletonHolder.instance;
    }

    private AppConfigLoader() {
    }

    public void fetchConfig() {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("AppId", 39);
        // The parameter map is serialised into one request string, which is passed as the last
        // argument of getAppHost.
        String oldRequestStr = params.buildRequest(params);
        RetrofitClient.getInstance().create(ApiService.class)
                .getAppHost("Common.app.AppHost", "1", String.valueOf(System.currentTimeMillis()), oldRequestStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(new Listener<ItemHolder>() {
                    @Override
                    public void onResult(ItemHolder item) {
                        // Each URL is checked separately, so a response with only one non-empty
                        // address updates only that setting.
                        if (item != null && item.getDetail() != null) {
                            if (!item.getDetail().getBaseUrl().isEmpty()) {
                                UserSettings.setBaseUrl(item.getDetail().getBaseUrl());
                            }
                            if (!item.getDetail().getBaseOtherUrl().isEmpty()) {
                                UserSettings.setBaseOtherUrl(item.getDetail().getBaseOtherUrl());
                            }
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {

                    }
                }));
    }

}
