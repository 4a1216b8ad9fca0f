/*
 * Loads exam paper lists in two ways: by subject and type filters, or by lesson id. Both use the
 * same getExamPaperList service call under different remote method names. Both add the user's auth
 * key and group id only when an auth key is stored, so papers can be requested without one. The
 * parameters, current time and fixed AppId are signed, and the reply reaches the listener on the
 * main thread.
 */
package com.welvivio.teachercert.api;

import android.text.TextUtils;

import com.welvivio.teachercert.view.bean.ZYPaper;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.PaperContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取试卷
 */

public class PaperApi implements PaperContract.PaperService {


    @Override
    public void getPaperList(int paperType, int noNextLevel, int subjectId, int productId, Listener<ZYPaper> paperListener) {

        RequestParams params = new RequestParams();

        // TextUtils.isEmpty treats null and "" alike. In either case both auth fields are left
        // out, and the signature is computed over the remaining fields only.
        if (!TextUtils.isEmpty(UserSettings.getAuthKey())) {
            params.put("UserAuthKey", UserSettings.getAuthKey());
            params.put("UserGroupId", UserSettings.getGroupId());
        }

        params.put("PaperType", paperType);
        params.put("NoNextLevel", noNextLevel);
        params.put("SubjectId", subjectId);
        // The productId argument is sent under the ExamId key.
        params.put("ExamId", productId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String mSign = params.sign(params);


        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getExamPaperList("Android.WangXiaoV2.GetTExamPaperList",
                        "1",
                        mSign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(paperListener));

    }

    /**
     * Uses the WangXiao method name rather than WangXiaoV2 through the same service call. The
     * result is handed over as ZYPaper, like the filtered list.
     */
    @Override
    public void getPaperListByLesson(int lessonId, Listener<ZYPaper> paperListener) {

        RequestParams params = new RequestParams();

        if (!TextUtils.isEmpty(UserSettings.getAuthKey())) {
            params.put("UserAuthKey", UserSettings.getAuthKey());
            params.put("UserGroupId", UserSettings.getGroupId());
        }
        params.put("LessonId", lessonId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        String mSign = params.sign(params);


        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getExamPaperList("Android.WangXiao.GetTExamPaperListByLessonClassId",
                        "1",
                        mSign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(paperListener));

    }
}
