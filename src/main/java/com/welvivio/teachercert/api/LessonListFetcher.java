/*
 * Loads paged lesson lists for a class or starting from a lesson. Every method puts the user's
 * auth key and group, paging values, a millisecond timestamp and app id 39 into a RequestParams
 * and turns them into one req string. It sends that string through the shared Retrofit client's
 * ApiService, and two of the three methods choose the server method name from an argument first.
 * Replies arrive at the listener through ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import android.text.TextUtils;

import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYCourse;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.LessonContract.LessonListApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonListFetcher  implements LessonListApi{

    /**
     * Chooses between GetClassLessonListNewOne and GetClassZhiBoHuiFangLessonList by isZhiBo. For
     * example, isZhiBo true sends the second method name with the same fields, and the reply is
     * parsed as ZYCourse.
     */
    @Override
    public void loadClassLessonList(boolean isZhiBo, int classId, int subjectId, int classType, int pageIndex, int pageSize, Listener<ZYCourse> listener) {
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
        // Defaults to the regular list; only a true isZhiBo switches the method name.
        String method = "Android.WangXiaoV2.GetClassLessonListNewOne";
        if (isZhiBo) {
            method = "Android.WangXiaoV2.GetClassZhiBoHuiFangLessonList";
        }
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getCourse(method, "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYCourse>(listener));
    }

    /**
     * The subject goes out under the key Subjectid, with a lower-case i, in this call.
     */
    @Override
    public void loadLessonListByLessonId(String source, int id, int subjectId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("LessonId", id);
        fields.put("Subjectid", subjectId);
        fields.put("PageIndex", pageIndex);
        fields.put("PageSize", pageSize);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        String method = "Android.WangXiaoV2.GetLessonListByLessonId";
        // TextUtils.isEmpty is true for null and for "". So a null or empty source keeps the
        // Android.WangXiaoV2 method, and any non-empty source, e.g. "x", selects the
        // JiaoShiZiGeZhengApp.KeCheng one. The content of source is never sent.
        if (!TextUtils.isEmpty(source)) {
            method = "JiaoShiZiGeZhengApp.KeCheng.GetLessonListByLessonId";
        }
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLessonList(method, "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYClassTypeBean>(listener));
    }

    /**
     * Uses the same fields and method name as the isZhiBo-false branch of loadClassLessonList, but
     * parses the reply as ZYClassTypeBean instead of ZYCourse.
     */
    @Override
    public void loadClassLessonListByClass(int classId, int subjectId, int classType, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener) {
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
                .getLessonList("Android.WangXiaoV2.GetClassLessonListNewOne", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYClassTypeBean>(listener));
    }
}
