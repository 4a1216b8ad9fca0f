/*
 * Loads the user's class list and posts a user question with images. loadClassList sends a plain
 * encoded request, like the other API classes. saveUserQuestion encodes the question fields, then
 * places that string with the method name and version "1" into a multipart body built by
 * MultipartRequestBuilder, adding one field per image. Both calls run on the io scheduler and
 * reach the listener on the main thread through a ResponseObserver.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.AskQuestionContract.AskQuestionApi;
import com.welvivio.teachercert.view.bean.ZYAskQuestion;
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
 * 提问页面接口实现类
 */
public class AskQuestionApiImpl implements AskQuestionApi {
   // 获取班级列表
    @Override
    public void loadClassList(final Listener<ZYAskQuestion> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // Only the shared user fields go out, so the result depends on the user in UserSettings at
        // call time.
        String data = requestParams.encode(requestParams);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getAskQuestion("Android.WangXiaoV2.GetClassListNew", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

    //提交用户的问题
    @Override
    public void saveUserQuestion(List<String> gradAndClassSelectIDs,List<Map<String, String>> imgData, int classTypeId, int classId, int tiWenTypeId, String titleContent, String content, final Listener<ZYAskQuestion> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        requestParams.put("ExamId", classTypeId);
        requestParams.put("SubjectId", classId);
        requestParams.put("TiWenTypeId", tiWenTypeId);
        requestParams.put("Title", titleContent);
        requestParams.put("Content", content);
        // ImgCount is taken from imgData, so it matches the number of image fields the loop below
        // adds; an empty list sends 0 and adds no image fields.
        requestParams.put("ImgCount",imgData.size());
        requestParams.put("AppId",39);
        String data = requestParams.encode(requestParams);
        //准备带图片上传的参数
        MultipartRequestBuilder builder = MultipartRequestBuilder.create();
        // Method name, version and encoded request are form fields here rather than call
        // arguments, because they share one multipart body with the images.
        builder.addField("method",
                "Android.Users.SaveUserQuestion");
        builder.addField("v", "1");
        builder.addField("req", data);
        for (int i = 0 ;i < imgData.size();i++) {
            // Field names come from gradAndClassSelectIDs by position, so that list needs at least
            // imgData.size() entries, or get throws IndexOutOfBoundsException; with two images,
            // its first two entries name the two ImageData values and any further entries are
            // ignored.
            builder.addField(gradAndClassSelectIDs.get(i), imgData.get(i).get("ImageData"));
        }
        // build returns the name-to-RequestBody map that postAskQuestion takes as its whole
        // request.
        Map<String, RequestBody> params = builder.build();

        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .postAskQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

}
