/*
 * Builds and sends the learning-related requests: playback progress, two kinds of courseware
 * evaluation with optional images, play-line lookup, play-log reporting and daily study time. Each
 * method packs its fields into a RequestParams, turns it into a JSON string, and passes that to an
 * ApiService call made through RetrofitClient, together with a method name and version or inside a
 * multipart map. The work subscribes on the io scheduler, and ResponseObserver delivers the result
 * to the given Listener on the Android main thread. Only recordStudyTime keeps state between
 * calls, in the today, learnTimes and savedDuration fields, so every caller sharing one instance
 * shares that state.
 */
package com.welvivio.teachercert.api;

import android.content.Context;

import com.google.gson.Gson;
import com.welvivio.teachercert.view.bean.ZYAddressDelete;
import com.welvivio.teachercert.view.bean.ZYShiZiEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;
import com.welvivio.teachercert.view.bean.ZYVideoEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYVideoPlayLineBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.ApiSettings;
import com.welvivio.teachercert.view.live.EvaluateContract;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LearningLogApi implements EvaluateContract.LearningLogModel {
    private Gson gson = new Gson();
    /**
     * Today's date as yyyy-MM-dd. It is reset at the start of each recordStudyTime call and
     * matched against the date carried in the PlayTime JSON.
     */
    private String today;
    /**
     * Single-entry array sent as LearnTime. It is rebuilt on each successful parse; if parsing
     * throws, it keeps the array from the previous call, or null on the first call.
     */
    private JSONArray learnTimes;
    /**
     * Duration added to today's entry. It is set only when the PlayTime preference is non-empty,
     * so otherwise it keeps the value from an earlier call, starting at 0.
     */
    private int savedDuration;

    /**
     * 上传直播的播放进度
     *
     * @param isLive          是否播放
     * @param currDuration    课件时长
     * @param currPosition    当前播放位置
     * @param lessonId        课程id
     */

    @Override
    public void uploadPlayProgress(String isLive, int currDuration, int currPosition, int lessonId, Listener<ZYUploadCurrDuration> listener) {
        // Identity comes from ApiSettings, plus the fixed AppId 39 and a millisecond TimeStamp
        // taken at call time; isLive is sent unchanged as IsOnline.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("CurrDuration", currDuration);
        requestParams.put("CurrPosition", currPosition);
        requestParams.put("LessonId", lessonId);
        requestParams.put("IsOnline", isLive);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        // The method name and version go as separate arguments beside the JSON. subscribeOn(io)
        // keeps the network call off the main thread wherever it sits in the chain, and
        // observeOn(mainThread) lets the listener touch views.
        RetrofitClient.getRetrofit().create(ApiService.class).uploadPlayProgress("Android.Auth.PlayOnline", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 师资课件评价
     */
    @Override
    public void submitShiZiEvaluation(List<String> base64NameList, List<Map<String, String>> base64DataList,
                                      int coursewareId, int classId, int impress, int depth, int easy, int process, String content,
                                      Listener<ZYShiZiEvaluateBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("CoursewareId", coursewareId);
        requestParams.put("ClassId", classId);
        requestParams.put("AppId", 39);
        requestParams.put("Learning", impress);
        requestParams.put("Difficulty", depth);
        requestParams.put("Easy", easy);
        requestParams.put("Detailed", process);
        requestParams.put("Content", content);
        // ImgCount is taken from base64DataList, so it always equals the number of image parts
        // added in the loop below.
        requestParams.put("ImgCount", base64DataList.size());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        String json = requestParams.toJson(requestParams);
        // Unlike the plain calls, this one sends a multipart body: method, version and JSON go as
        // parts next to the images.
        MultipartRequestBuilder builder = MultipartRequestBuilder.create()
                .add("method", "Android.WangXiao.JiaoShiKeJianPingJia")
                .add("v", "1")
                .add("req", json);
        // Each image part is named by the entry at the same index in base64NameList and holds the
        // ImageData value of its map. The name list must be at least as long as the data list, or
        // get throws IndexOutOfBoundsException; an empty data list sends no image parts and
        // ImgCount 0.
        for (int i = 0; i < base64DataList.size(); i++) {
            builder.add(base64NameList.get(i), base64DataList.get(i).get("ImageData"));
        }
        Map<String, RequestBody> map = builder.build();
        RetrofitClient.getRetrofit().create(ApiService.class).submitShiZiEvaluation(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 直录播辅助课件评价，
     */
    @Override
    public void submitVideoEvaluation(List<String> base64NameList, List<Map<String, String>> base64DataList,
                                      int coursewareId, int classId, int process, int impress, int volume, String content,
                                      Listener<ZYVideoEvaluateBean> listener) {
        // This has the same shape as submitShiZiEvaluation but carries the Smooth, Handout and
        // Volume scores; process is sent as Smooth and impress as Handout.
        RequestParams requestParams = new RequestParams();
        requestParams.put("CoursewareId", coursewareId);
        requestParams.put("ClassId", classId);
        requestParams.put("AppId", 39);
        requestParams.put("Smooth", process);
        requestParams.put("Handout", impress);
        requestParams.put("Volume", volume);
        requestParams.put("Content", content);
        requestParams.put("ImgCount", base64DataList.size());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        String json = requestParams.toJson(requestParams);
        MultipartRequestBuilder builder = MultipartRequestBuilder.create()
                .add("method", "Android.WangXiao.KeJianPingJia")
                .add("v", "1")
                .add("req", json);
        // Image parts pair names and data by index, as in the teacher courseware evaluation.
        for (int i = 0; i < base64DataList.size(); i++) {
            builder.add(base64NameList.get(i), base64DataList.get(i).get("ImageData"));
        }
        // The built map carries method and version itself, so submitVideoEvaluation takes only the
        // map.
        Map<String, RequestBody> map = builder.build();
        RetrofitClient.getRetrofit().create(ApiService.class).submitVideoEvaluation(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }


    /**
     * 获取视频播放源
     */
    @Override
    public void getVideoPlayLines(Listener<ZYVideoPlayLineBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).videoPlayLine("Common.APP.XianLuQieHuan", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /***
     * 上线播放日志上传
     */
    @Override
    public void reportServerLog(String lessonId, String brand, String userIp, String playUrl, String messLog, Listener<ZYVideoPlayLineBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("LessonId", lessonId);
        requestParams.put("Brand", brand);
        requestParams.put("UserIP", userIp);
        requestParams.put("PlayUrl", playUrl);
        requestParams.put("MessLog", messLog);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        // This uses the same videoPlayLine endpoint as getVideoPlayLines, so the response is
        // parsed as ZYVideoPlayLineBean; only the method name and the log fields differ.
        RetrofitClient.getRetrofit().create(ApiService.class).videoPlayLine("Common.APP.ServerlogPlay", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }


    /**
     * 上传学习时长记录
     *
     * @param PlayTime 包含 data（日期）与 shichang（时长）的 JSON
     */
    @Override
    public void recordStudyTime(Context c, String PlayTime, Listener<ZYAddressDelete> listener) {
        // The SimpleDateFormat is built per call with the default time zone, so today follows the
        // device clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(new Date());
        // Only a non-empty stored PlayTime preference triggers reading savedDuration, and the
        // value parsed is the shichang field of the PlayTime argument. A non-numeric shichang
        // throws NumberFormatException, which this catch does not handle.
        if (!((String) PreferenceUtil.get(c, "PlayTime", "")).equals("")) {//sp学习时间记录是否为空
            try {
                JSONObject jsonObject = new JSONObject(PlayTime);
                savedDuration = Integer.parseInt(jsonObject.getString("shichang"));
            } catch (JSONException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        // This parses data and shichang; a missing key throws JSONException, which is printed, and
        // learnTimes keeps its earlier value.
        try {
            JSONObject jsonObject = new JSONObject(PlayTime);
            String date = jsonObject.getString("data");
            String newDuration = jsonObject.getString("shichang");
            // contains is true when date equals today and also when date is any substring of
            // today. Example: with shichang "30" and savedDuration 20, ShiChang is sent as the int
            // 50.
            if (today.contains(date)) {//存入的时间与今天是否一致
                int i = Integer.parseInt(newDuration);
                i += savedDuration;
                learnTimes = new JSONArray();
                JSONObject studyLog = new JSONObject();
                studyLog.put("ShiJian", date);
                studyLog.put("ShiChang", i);
                learnTimes.put(studyLog);
            } else {
                learnTimes = new JSONArray();
                JSONObject studyLog = new JSONObject();
                studyLog.put("ShiJian", date);
                studyLog.put("ShiChang", newDuration);
                learnTimes.put(studyLog);
            }
        } catch (JSONException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }


        // The request is sent even when parsing failed, carrying whatever learnTimes holds at that
        // point.
        RequestParams requestParams = new RequestParams();
        requestParams.put("LearnTime", learnTimes);
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        // This endpoint passes an extra "4" argument ahead of the version "1", matching the
        // addStudyTime signature in ApiService.
        RetrofitClient.getRetrofit().create(ApiService.class).addStudyTime("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd", "4", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
