/*
 * Submits an exam attempt's answers. The attempt's times, counts, mode flags and answer array are
 * put into RequestParams with the user's credentials and signed into one string. That string
 * travels as the req part of a multipart body built by MultipartRequestBuilder, next to method,
 * version and timestamp parts. Unlike most calls in this package, the result goes to a
 * PaperListCallback, and each instance keeps one date formatter that turns epoch milliseconds into
 * text.
 */
package com.welvivio.teachercert.api;

import android.annotation.SuppressLint;
import android.util.Log;

import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamAnswerUploadApi {
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so one instance of this class
     * should not run uploads from several threads at once.
     */
    private SimpleDateFormat dateFormat;

    public ExamAnswerUploadApi() {
        // The pattern produces 24-hour text in the device's default time zone; for example,
        // startTime 0 on a device set to UTC becomes 1970-01-01 00:00:00.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * @param paperId      试卷ID
     * @param startTime    考试开始时间
     * @param stopTime     考试结束时间
     * @param answers      答案列表
     * @param isBaoCun     是否保存
     * @param zuoTiMoShi   做题模式
     * @param yiZuoTiMuShu 已做题目数
     */
    @SuppressLint("LongLogTag")
    public void uploadExamAnswers(int paperId,
                                  long startTime,
                                  long stopTime,
                                  JSONArray answers,
                                  int kaoShiTime,
                                  int isBaoCun,
                                  int zuoTiMoShi,
                                  int yiZuoTiMuShu,
                                  PaperListCallback<ZYUploadExamAnswersBean> callBack) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("PaperId", paperId);
        // startTime and stopTime arrive as epoch milliseconds but are sent as formatted date text,
        // not as numbers.
        params.put("StartTime", dateFormat.format(new Date(startTime)));
        params.put("StopTime", dateFormat.format(new Date(stopTime)));
        params.put("AppId", 39);
        // kaoShiTime is forwarded as given; nothing here computes it from stopTime minus
        // startTime, so the caller must keep the two consistent.
        params.put("KaoShiTime", kaoShiTime);
        params.put("IsBaoCun", isBaoCun);
        params.put("ZuoTiMoShi", zuoTiMoShi);
        params.put("YiZuoTiMuShu", yiZuoTiMuShu);
        params.put("AnswerList", answers);
        params.put("AppId", 39);
        // req holds all the params above; the multipart parts built below carry only req and the
        // call metadata.
        String req = params.sign(params);
        // the signed request carries the user's auth key, so only the paper id is logged
        Log.d("ZYUploadExamAnswersModel", "paperId=" + paperId);
        // build returns the part-name-to-RequestBody map that uploadExamAnswers takes. The
        // timestamp part is a fresh clock read, separate from the TimeStamp inside req, so the two
        // can differ by a few milliseconds.
        Map<String, RequestBody> partMap = MultipartRequestBuilder.getInstance()
                .addPart("method", "JiaoShiZiGeZhengApp.TiKu.UpLoadExamAnswer")
                .addPart("v", "1")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("req", req)
                .build();
        // The upload runs on the IO scheduler and the callback fires on the main thread, so
        // uploadExamAnswers returns before the server answers.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .uploadExamAnswers(partMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(callBack));
    }
}
