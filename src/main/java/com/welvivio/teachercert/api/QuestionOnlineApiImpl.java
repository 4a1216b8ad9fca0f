/*
 * Handles online question answering with three requests: listing the user's questions for a
 * lesson, posting a follow-up with images, and rating an answer with stars. Each one starts from
 * the shared auth key, group id, timestamp and AppId 39. The follow-up also adds device details
 * from android.os.Build and travels as a multipart body. The other two send only the encoded
 * string. Every call runs on the io scheduler and delivers to the listener on the main thread.
 */
package com.welvivio.teachercert.api;

import android.os.Build;

import com.welvivio.teachercert.view.live.QuestionAnswerView.QuestionOnlineApi;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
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

/**
 * 在线解答实现类
 */
public class QuestionOnlineApiImpl implements QuestionOnlineApi{

    //获取问答列表数据
    @Override
    public void loadAnswerList(String lessonId, final Listener<ZYQuestionAnsterListBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // lessonId is the only filter; the user whose questions are listed comes from the auth
        // key.
        requestParams.put("LessonId", lessonId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        String data = requestParams.encode(requestParams);
        //订阅和服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getQuestionAnswerList("AppQuestionOnline.QuestionOnlineAPI.GetMyQuestionOnlineList",
                        "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

    //提交问题
    @Override
    public void submitQuestionWithImages(List<Map<String, String>> imgData, String questionInfo, String questionId,
                                         String appThisBanBen, final Listener<ZYQuestionAnsterBeen> listener) {
        RequestParams requestParams = new RequestParams();
            requestParams.put("UserAuthKey", UserSettings.getAuthKey());
            requestParams.put("UserGroupId", UserSettings.getGroupId());
            requestParams.put("Content", questionInfo);
            requestParams.put("QuestionID", questionId);
            // ImgCount equals imgData.size(), matching the image fields the loop below adds; with
            // no images it is 0.
            requestParams.put("ImgCount", imgData.size());
            // Brand, OS release and model are read from android.os.Build on the device at send
            // time, while AppThisBanBen is whatever string the caller passes.
            requestParams.put("PinPai", Build.BRAND);
            requestParams.put("BanBen", Build.VERSION.RELEASE);
            requestParams.put("AppThisBanBen", appThisBanBen);
            requestParams.put("PhoneXingHao", Build.MODEL);
            requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
            requestParams.put("AppId",39);
            String data = requestParams.encode(requestParams);
            //准备带图片上传的参数，上传图片采用Multipart格式提交
            MultipartRequestBuilder builder = MultipartRequestBuilder.create();
            // As in the ask-question flow, method, version and encoded request become form fields
            // because the images share the same multipart body.
            builder.addField("method",
                    "AppQuestionOnline.QuestionOnlineAPI.MyQuestionOnlineZhuiWen");
            builder.addField("v", "1");
            builder.addField("req", data);
            for (int i = 0 ;i < imgData.size();i++) {
                // Image field names are numbered from 1, so the first image goes under ImageList_1
                // and the third under ImageList_3; each value is that map's ImageData entry.
                builder.addField("ImageList_" + (i + 1) , imgData.get(i).get("ImageData"));
            }
            // build gives the field-to-RequestBody map that postQuestionAnswer sends as the
            // request.
            Map<String, RequestBody> params = builder.build();
        // The upload runs on the io scheduler and the result reaches the listener on the main
        // thread.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .postQuestionAnswer(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

    //评价
    @Override
    public void rateAnswerStar(String questionId, String star, final Listener<ZYQuestionAnsterBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("QuestionID", questionId);
        // star is a String sent unchanged under StarCount; no range check is done here.
        requestParams.put("StarCount", star);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        String data = requestParams.encode(requestParams);
        //订阅和服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getQuestionAnswer("AppQuestionOnline.QuestionOnlineAPI.EditPingJiaStar",
                        "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }
}
