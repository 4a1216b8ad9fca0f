/*
 * Sends two question-bank requests: one submits a single answer, the other reports an error in a
 * question. Each method fills a new RequestParams with the auth key and group id from
 * UserSettings, the fixed AppId 39, a millisecond timestamp and its own fields. It encodes them
 * into one string and passes that string, a method name and version "1" to an ApiService call made
 * through the RetrofitClient instance. The call runs on the RxJava io scheduler, and a
 * ResponseObserver built around the listener receives the result on the Android main thread.
 * Neither method keeps any state between calls.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.SubjectContract.AnswerApi;
import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 答案操作实现类
 */
public class AnswerApiImpl implements AnswerApi{

    // extra 未参与请求
    @Override
    public void submitAnswer(String userAnswer, String sbjType, String rid, String subjectId, String extra, final Listener<ZYSingleSubmit> listener) {
        // Each submit builds its own parameter set, so no fields carry over from an earlier
        // submission.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId",UserSettings.getGroupId());
        requestParams.put("AppId",39);
        // The timestamp is read when the request is built: epoch milliseconds as a decimal string,
        // so it is new on every call.
        requestParams.put("TimeStamp",String.valueOf(System.currentTimeMillis()));
        requestParams.put("UserAnswer",userAnswer);
        requestParams.put("SbjType",sbjType);
        requestParams.put("Rid",rid);
        requestParams.put("SbjId",subjectId);
        // encode returns a String, so each field must be put before this line; anything put
        // afterwards would not reach the request.
        String data = requestParams.encode(requestParams);
        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .submitSingle("JiaoShiZiGeZhengApp.TiKu.SbjTiJiaoAnswer", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }


    //纠错接口
    @Override
    public void reportExamError(int paperId, String sbjId, String content, final Listener<ZYErrorCorrectionBean> listener) {
        // paperId is put as a number under PaperId, and sbjId as a string under SbjId.
        // content is sent under ContentType.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId",UserSettings.getGroupId());
        requestParams.put("AppId",39);
        // The timestamp is taken per report, so repeated reports of the same question still carry
        // different TimeStamp values.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("PaperId",paperId);
        requestParams.put("SbjId",sbjId);
        requestParams.put("ContentType",content);
        // As in submitAnswer, every field is put before encoding, because the encoded string is
        // all the service call receives.
        String data = requestParams.encode(requestParams);
        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getErrorCorrection("JiaoShiZiGeZhengApp.TiKu.UpLoadTExamSubjectError", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));
    }

}
