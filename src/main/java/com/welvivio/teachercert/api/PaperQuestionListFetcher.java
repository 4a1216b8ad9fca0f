/*
 * Fetches the question list of one exam paper. Unlike the other fetchers, it implements no
 * contract interface. It sends its request as multipart form parts (method, v, timestamp and req)
 * built by MultipartRequestBuilder, and delivers the result to a PaperListCallback through
 * ResponseObserver on the main thread.
 */
package com.welvivio.teachercert.api;

import android.text.TextUtils;

import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;

import java.util.Map;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaperQuestionListFetcher {
    public void loadPaperQuestions(String eDirId, String fourId, String sbjIdString, int errorOrCollection, int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError, PaperListCallback<ZYPaperQuestionListBean> listener) {
        RequestParams fields = new RequestParams();
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("AppId", 39);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("PaperId", paperId);
        fields.put("ZuoTiMoShi", zuoTiMoShi);
        fields.put("IsReDo", isReDo);
        // OnlyError and Rid are added only when positive, so a value of 0 or below leaves the key
        // out entirely rather than sending it.
        if (onlyError > 0) {
            fields.put("OnlyError", onlyError);
        }
        if (rid > 0) {
            fields.put("Rid", rid);
        }
        fields.put("ErrorOrCollection", errorOrCollection);
        fields.put("SbjIdString", sbjIdString);
        // EDirID and FourID are skipped when null or empty, while ErrorOrCollection and
        // SbjIdString are put unconditionally.
        if (!TextUtils.isEmpty(eDirId)) {
            fields.put("EDirID", eDirId);
        }
        if (!TextUtils.isEmpty(fourId)) {
            fields.put("FourID", fourId);
        }
        String req = fields.buildRequest(fields);
        // The outer timestamp part reads the clock again, so it can differ by a few milliseconds
        // from the TimeStamp field already inside req.
        Map<String, RequestBody> parts = MultipartRequestBuilder.create()
                .add("method", "JiaoShiZiGeZhengApp.TiKu.GetExamPaperQuestionList")
                .add("v", "1")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("req", req)
                .build();
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getPaperQuestionList(parts)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYPaperQuestionListBean>(listener));
    }
}
