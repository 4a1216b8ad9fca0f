/*
 * Loads the course list for one subject with ShouCangTypeId fixed. The subject id and the user's
 * credentials go into a req string for the GetKeChengList method. The ZYStudyListBean reply is
 * delivered to the listener through ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.StudyListContract.StudyListApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteSubjectListFetcher implements StudyListApi {
    @Override
    public void loadStudyList(int subjectId, Listener<ZYStudyListBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("SubjectId", subjectId);
        // ShouCangTypeId is put as the string "1" here, while FavoriteTitleFetcher puts the int 1
        // for the same key.
        fields.put("ShouCangTypeId", "1");
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        // req is a String snapshot, so any field put after this line would not be sent.
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudyList("JiaoShiZiGeZhengApp.KeCheng.GetKeChengList", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYStudyListBean>(listener));
    }
}
