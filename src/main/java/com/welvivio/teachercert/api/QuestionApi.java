/*
 * Talks to the online question service: it reads the user's sex, adds a smart question, reads a
 * question's detail, marks an answer useful or not, and lists a lesson's smart question records.
 * Each method puts the ApiSettings auth key and group id, its own fields, a millisecond TimeStamp
 * and AppId 39 into RequestParams, then serializes them to JSON for ApiService. Four methods share
 * getQuestionAnswer and parse into ZYQuestionAnsterBeen, while the record list uses
 * getQuestionAnswerList and ZYQuestionAnsterListBeen; all subscribe on io and report on the main
 * thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.ApiSettings;
import com.welvivio.teachercert.view.live.QuestionRepository;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionApi implements QuestionRepository.QuestionModel {

    /**
     * 获取用户性别
     */
    @Override
    public void getUserSex(Listener<ZYQuestionAnsterBeen> listener) {
        // This sends no fields beyond identity, TimeStamp and AppId.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).getQuestionAnswer("AppQuestionOnline.QuestionOnlineAPI.GetuUserSex", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 新增提问
     */
    @Override
    public void addSmartQuestion(String content, String lessonId, String classId, Listener<ZYQuestionAnsterBeen> listener) {
        // Content, LessonId and ClassId are passed through as strings unchanged, with no check
        // here for empty content.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("Content", content);
        requestParams.put("LessonId", lessonId);
        requestParams.put("ClassId", classId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).getQuestionAnswer("AppQuestionOnline.QuestionOnlineAPI.AddZhiNengQuestionOnline", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 提问详情
     */
    @Override
    public void getSmartQuestionDetail(String questionId, String lessonId, String classId, Listener<ZYQuestionAnsterBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        // The key is spelled QuestionID with a capital ID, unlike LessonId and ClassId; keys are
        // sent exactly as written.
        requestParams.put("QuestionID", questionId);
        requestParams.put("LessonId", lessonId);
        requestParams.put("ClassId", classId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).getQuestionAnswer("AppQuestionOnline.QuestionOnlineAPI.ZhiNengQuestionOnlineDetails", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 设置智能回答的有用无用
     */
    @Override
    public void updateUsefulness(String tableId, String type, Listener<ZYQuestionAnsterBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        // tableId and type use lower-case keys, unlike the other fields; type carries the caller's
        // useful or not-useful choice as a string.
        requestParams.put("tableId", tableId);
        requestParams.put("type", type);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        RetrofitClient.getRetrofit().create(ApiService.class).getQuestionAnswer("AppQuestionOnline.QuestionOnlineAPI.UpdateYouYongWuYong", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }

    /**
     * 获取智能回答集合
     */
    @Override
    public void getSmartQuestionRecords(String lessonId, String classId, Listener<ZYQuestionAnsterListBeen> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", ApiSettings.getUserAuthKey());
        requestParams.put("UserGroupId", ApiSettings.getUserGroupId());
        requestParams.put("LessonId", lessonId);
        requestParams.put("ClassId", classId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 39);
        String json = requestParams.toJson(requestParams);
        // The list request goes through getQuestionAnswerList, so the response parses into the
        // list bean rather than the single-answer bean.
        RetrofitClient.getRetrofit().create(ApiService.class).getQuestionAnswerList("AppQuestionOnline.QuestionOnlineAPI.GetZhiNengQuestionOnlineRecordList", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
