/*
 * Loads one page of the user's favorite courses for an exam. The exam id, class type and page
 * position are joined with auth key, group, timestamp and app id 39 into a req string and sent to
 * GetKeChengShouCangList. The ZYClassShouCangLieBaoBean reply goes to the listener.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.FavoriteCourseContract.FavoriteCourseApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteCourseListFetcher implements FavoriteCourseApi{
    @Override
    public void loadFavoriteCourses(int classType, int examId, int pageIndex, int pageSize, Listener<ZYClassShouCangLieBaoBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("ExamId", examId);
        fields.put("ClassType", classType);
        fields.put("PageIndex", pageIndex);
        fields.put("PageSize", pageSize);
        // TimeStamp is the current time in milliseconds as decimal text, taken when the request is
        // built rather than when it is sent.
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        String req = fields.buildRequest(fields);
        // The call runs on the IO scheduler, and the result is observed on the main thread.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getFavoriteCourseList("JiaoShiZiGeZhengApp.UserInfoApi.GetKeChengShouCangList", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYClassShouCangLieBaoBean>(listener));
    }
}
