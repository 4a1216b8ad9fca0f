/*
 * Submits a question typed directly by the user, with optional images, as one multipart request.
 * The JSON part holds identity from ApiSettings, the lesson and class fields, the image count and
 * device details read from android.os.Build. The images follow as separately named parts, and
 * ResponseObserver hands the response to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import android.os.Build;

import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.ApiSettings;
import com.welvivio.teachercert.view.live.QuestionContract;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionSubmitApi implements QuestionContract.QuestionSubmitModel {
    /**
     * 提交直接提问的内容
     *
     * @param base64DataList base64编码数据
     * @param content        提问内容
     * @param lessonId       课程id
     * @param classId        班级id
     * @param zhiBoOrLuBo    视频播放类型（直播或者录播）
     * @param lessonName     课程名称
     * @param appBanBen      APP版本号
     * @param listener       回调
     */
    @Override
    public void submitDirectQuestion(List<Map<String, String>> base64DataList, String content, String lessonId, String classId, String zhiBoOrLuBo, String lessonName, String appBanBen, Listener<ZYQuestionAnsterBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("Content", content);
        requestParams.put("LessonId", lessonId);
        requestParams.put("ClassId", classId);
        requestParams.put("ZhiBoOrLuBo", zhiBoOrLuBo);
        requestParams.put("LessonName", lessonName);
        // ImgCount and the number of ImageList parts added below both come from
        // base64DataList.size(), so they always match.
        requestParams.put("ImgCount", base64DataList.size());
        // Brand, OS release and model are read from android.os.Build at call time; the app version
        // is the only client detail the caller supplies.
        requestParams.put("PinPai", Build.BRAND);
        requestParams.put("BanBen", Build.VERSION.RELEASE);
        requestParams.put("AppThisBanBen", appBanBen);//当前app的版本号
        requestParams.put("PhoneXingHao", Build.MODEL);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        MultipartRequestBuilder builder = MultipartRequestBuilder.create()
                .add("method", "AppQuestionOnline.QuestionOnlineAPI.AddZhiJieTiWen")
                .add("v", "1")
                .add("req", json);
        // Image parts are numbered from 1, so three images are named ImageList_1, ImageList_2 and
        // ImageList_3. Each holds the ImageData entry of its map; a map without that key passes
        // null to the builder.
        for (int i = 0; i < base64DataList.size(); i++) {
            builder.add("ImageList_" + (i + 1), base64DataList.get(i).get("ImageData"));
        }
        Map<String, RequestBody> map = builder.build();
        RetrofitClient.getRetrofit().create(ApiService.class).postQuestionAnswer(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
