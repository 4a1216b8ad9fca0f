/*
 * Serves the home screen with three server calls: list data for a subject, a message count, and an
 * upload of stored click statistics. The first two use the sign-and-send pattern.
 * uploadClickRecords reads events from StatReporter and turns each into a JSON object, with an
 * optional nested list of funnel entries. It then clears the store, encodes the whole params
 * object and posts it as multipart form fields. Every call subscribes on an IO thread and delivers
 * to its listener on the main thread.
 */
package com.welvivio.teachercert.api;

import android.content.Context;
import android.os.Build;

import com.welvivio.teachercert.view.bean.ZYEmptyBean;
import com.welvivio.teachercert.view.bean.ZYHomeBean;
import com.welvivio.teachercert.view.bean.ZYMessAgeCountBean;
import com.welvivio.teachercert.view.contract.MessageContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeRemoteSource implements MessageContract.Model {
    @Override
    public void loadHomeData(String mSubjectID, Listener<ZYHomeBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("EDirID", mSubjectID);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getHome("JiaoShiZiGeZhengApp.TiKu.GetLieBiao", "2", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYHomeBean>(listener));
    }

    @Override
    public void loadMessageCount(Listener<ZYMessAgeCountBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        // Objects comes from getGroupValue. This request has no TimeStamp, and its version is
        // passed as the int 1 rather than the string "1", to match getMessageCount's parameter
        // type.
        params.put("Objects", UserSettings.getGroupValue());
        params.put("AppId", 39);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getMessageCount("Android.WangXiaoV2.MessAgeCount", 1, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYMessAgeCountBean>(listener));
    }

    @Override
    public void uploadClickRecords(Context context, Listener<ZYEmptyBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSettings.getGroupId());
        // AppBrand carries Build.MODEL, the device model name. VNum is a fixed literal.
        params.put("AppBrand", Build.MODEL);
        params.put("VNum", "2.0.7");
        params.put("AppId", 39);
        // The context is used only for these two lookups through StatisticsUtils.
        params.put("IP", StatisticsUtils.getIpAddress(context));
        params.put("DeviceId", StatisticsUtils.getDeviceId(context));

        // A null or empty list leaves jsonArray empty, so DataList is still sent as an empty
        // array.
        List<StatEvent> eventList = StatReporter.load();
        JSONArray jsonArray = new JSONArray();
        if (eventList != null && eventList.size() > 0) {
            for (int i = 0; i < eventList.size(); i++) {
                StatEvent statEvent = eventList.get(i);
                RequestParams eventParams = new RequestParams();
                // ButtonId comes from getEvent, AppCreateTime from getLabel and TimeSec from
                // getType. The keys and getter names do not match, so change both sides together.
                eventParams.put("ButtonId", statEvent.getEvent());
                eventParams.put("AppCreateTime", statEvent.getLabel());
                eventParams.put("TimeSec", statEvent.getType());
                // FunnelValueList is added only when the event has at least one param. An event
                // with null or empty params has no such key, rather than an empty array.
                if (statEvent.params != null && statEvent.params.size() > 0) {
                    JSONArray funnelArray = new JSONArray();
                    // For params {a=x, b=y}, this adds two objects, {FunnelName a, FunnelValue x,
                    // FunnelType 1} and the same for b. Their order follows the map's keySet
                    // iteration.
                    for (String key : statEvent.params.keySet()) {
                        String value = statEvent.params.get(key);

                        RequestParams funnel = new RequestParams();
                        funnel.put("FunnelName", key);
                        funnel.put("FunnelValue", value);
                        funnel.put("FunnelType", 1);

                        // The outer params is used here only to convert; funnel itself is never
                        // put into params.
                        JSONObject funnelJson = params.toJsonObject(funnel);
                        funnelArray.put(funnelJson);
                    }
                    eventParams.put("FunnelValueList", funnelArray);
                }
                JSONObject jsonObject = params.toJsonObject(eventParams);
                jsonArray.put(jsonObject);
            }
        }

        params.put("DataList", jsonArray);

        // The store is cleared after every event has been copied into jsonArray and before the
        // request is sent.
        StatReporter.clear();

        // encode is used here instead of sign. Its result becomes the req form field, and the
        // method, version and timestamp travel as their own multipart parts.
        String json = params.encode(params);
        Map<String, RequestBody> map = MultipartRequestBuilder.newBuilder()
                .add("method", "Common.MaiDianJiLu.MaiDianJiLuLog")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("req", json)
                .build();
        RetrofitClient.getInstance().create(ApiService.class).submitForm(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYEmptyBean>(listener));
    }
}
