/*
 * Issues the TiKu requests behind the home items. Three of its calls share a layout: user auth key
 * and group, app id 39, a timestamp, and EDirID and FourID from the caller. These are built into
 * one req string and sent at version 1 to KaoDianLianXiListFast, ZhiNengZuJuan or KaoDianZuJuan,
 * with the typed reply handed to the listener through ResponseObserver on the main thread.
 * loadHomeItems differs, sending version 2 and no user fields.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemZuJuanBean;
import com.welvivio.teachercert.view.bean.ZYZhangJieKaoDianBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.HomeItemContract.HomeItemApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeItemFetcher implements HomeItemApi{
    @Override
    public void loadHomeItems(String sbjIdString, Listener<ZYHomeItemBean> listener) {
        // Sends a request with an empty method name and an empty parameter.
        RequestParams fields = new RequestParams();
        fields.put("", "");
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getHomeItems("", "2", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYHomeItemBean>(listener));
    }

    /**
     * Sends the caller's sbjIdString under the key EDirID and fourId under FourID to
     * KaoDianLianXiListFast; the reply is read as ZYHomeItemBean, the same type loadHomeItems
     * uses.
     */
    @Override
    public void loadKaoDianPracticeList(String sbjIdString, String fourId, Listener<ZYHomeItemBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("AppId", 39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("EDirID", sbjIdString);
        requestParams.put("FourID", fourId);
        // req is a snapshot of the fields at this point; nothing put afterwards would be sent.
        String req = requestParams.buildRequest(requestParams);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getKaoDianPracticeList("JiaoShiZiGeZhengApp.TiKu.KaoDianLianXiListFast", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYHomeItemBean>(listener));
    }

    /**
     * Uses the same fields as loadKaoDianPracticeList, but sends them to the ZhiNengZuJuan method
     * and parses the reply as ZYHomeItemZuJuanBean.
     */
    @Override
    public void loadZhiNengZuJuan(String sbjIdString, String fourId, Listener<ZYHomeItemZuJuanBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("AppId", 39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("EDirID", sbjIdString);
        requestParams.put("FourID", fourId);
        String req = requestParams.buildRequest(requestParams);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getZhiNengZuJuan("JiaoShiZiGeZhengApp.TiKu.ZhiNengZuJuan", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYHomeItemZuJuanBean>(listener));
    }

    /**
     * Adds three more strings to the shared field set. sbjIdStr goes out as ZhangJieOne,
     * sbjIdNumStr as ZhangJieTwo and kaoDian as KaoDianId, so the argument names do not match the
     * keys the server receives.
     */
    @Override
    public void loadKaoDianZuJuan(String sbjIdString, String fourId, String sbjIdStr, String sbjIdNumStr, String kaoDian, Listener<ZYZhangJieKaoDianBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("AppId", 39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("EDirID", sbjIdString);
        requestParams.put("FourID", fourId);
        requestParams.put("ZhangJieOne", sbjIdStr);
        requestParams.put("ZhangJieTwo", sbjIdNumStr);
        requestParams.put("KaoDianId", kaoDian);
        String req = requestParams.buildRequest(requestParams);
        // Like the other calls, it is subscribed on IO and observed on the main thread; the result
        // type is ZYZhangJieKaoDianBean.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getKaoDianZuJuan("JiaoShiZiGeZhengApp.TiKu.KaoDianZuJuan", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYZhangJieKaoDianBean>(listener));
    }
}
