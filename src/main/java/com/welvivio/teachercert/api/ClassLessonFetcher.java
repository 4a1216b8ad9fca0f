/*
 * Requests one page of lessons for a class from the GetClassLessonListNewOne method. Both methods
 * build the same fields: user auth key and group, class type, subject, class, page index and size,
 * a millisecond timestamp and app id 39. They send them through the shared Retrofit client's
 * ApiService with identical method name and version. Each reply is parsed as ZYClassTypeBean and
 * passed to the listener through ResponseObserver.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ClassLessonContract.ClassLessonApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassLessonFetcher implements ClassLessonApi {
    @Override
    public void loadClassLessons(int classType, int subjectId, int classId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("ClassType", classType);
        fields.put("SubjectId", subjectId);
        fields.put("ClassId", classId);
        // Page index and size are sent as given, with no range check here.
        fields.put("PageIndex", pageIndex);
        fields.put("PageSize", pageSize);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        // subscribeOn(io) runs the network call on the RxJava IO scheduler, and
        // observeOn(mainThread) hands the result to ResponseObserver on the Android main thread,
        // whatever order the two operators appear in.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getClassLessonList("Android.WangXiaoV2.GetClassLessonListNewOne", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYClassTypeBean>(listener));
    }

    /**
     * Sends the same request as loadClassLessons, field for field and to the same method name; the
     * ByType name does not change what is sent.
     */
    @Override
    public void loadClassLessonsByType(int classType, int subjectId, int classId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("ClassType", classType);
        fields.put("SubjectId", subjectId);
        fields.put("ClassId", classId);
        fields.put("PageIndex", pageIndex);
        fields.put("PageSize", pageSize);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getClassLessonList("Android.WangXiaoV2.GetClassLessonListNewOne", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYClassTypeBean>(listener));
    }
}
