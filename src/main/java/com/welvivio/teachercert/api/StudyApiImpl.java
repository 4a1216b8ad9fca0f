/*
 * Loads two views of the user's study data: the study-time summary and a course list for one
 * subject. Both send the shared auth key, group id, timestamp and AppId 39 together with a
 * SubjectId. The summary sends SubjectId as the fixed string "0", while the list uses the caller's
 * value. Each request runs on the io scheduler and delivers its bean to the listener on the main
 * thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.StudyContract.StudyApi;
import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的学习接口
 */
public class StudyApiImpl implements StudyApi {

    //获取我的学习数据
    @Override
    public void loadStudyTime(final Listener<ZYStudyBean> listener) {
        //公共参数
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // SubjectId is the string "0" here, whereas loadCourseList puts the caller's int typeId
        // under the same key.
        requestParams.put("SubjectId", "0");
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // All five fields are put first, because only the encoded string is sent.
        String data = requestParams.encode(requestParams);

        //订阅和服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudy("Android.WangXiaoV2.GetChooseClassShiChang", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

    //获取我的学习列表数据
    @Override
    public void loadCourseList(int typeId, final Listener<ZYStudyListBean> listener) {
        //公共参数
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // typeId is sent under SubjectId, not under a key of its own, so the server reads it as
        // the subject to list.
        requestParams.put("SubjectId", typeId);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        // The encoded string includes SubjectId, so each typeId value produces its own request
        // payload.
        String data = requestParams.encode(requestParams);
        //订阅和服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudyList("JiaoShiZiGeZhengApp.KeCheng.GetKeChengList", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

}
