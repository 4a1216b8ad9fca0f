/*
 * Requests the remote MyErrorList result for the caller's EDirID, FourID and ZuoTiMoShi values.
 * These are signed together with the stored auth key, group id, fixed AppId and current time. The
 * field set matches MyCollectionApi and MyRecordsApi, and only the remote method name differs. The
 * request runs on an IO thread, and the listener hears back on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.ErrorContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyErrorApi implements ErrorContract.ErrorService {
    @Override
    public void getMyErrors(String eDirId, String fourId, String mode,
                  final Listener<ZYMyErrorBean> httpResponse) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("EDirID", eDirId);
        params.put("FourID", fourId);
        // mode is sent under the ZuoTiMoShi key, and the three caller strings go into the signed
        // set unchanged.
        params.put("ZuoTiMoShi", mode);
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getMyErrorList("JiaoShiZiGeZhengApp.TiKu.MyErrorList","1",sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(httpResponse));
    }
}
