/*
 * Sends on-demand playback data through one LearningLogApi: play lines, progress heartbeats,
 * accumulated study time, playback error logs, and teacher and courseware ratings. The heartbeat
 * reply is split on errCode so the view either logs the user out or records progress. Study time
 * is read from preferences under "PlayTime" before upload. Failures of the line, heartbeat,
 * study-time and error-log requests are not passed to the view.
 */
package com.welvivio.teachercert.presenter;

import android.content.Context;

import com.welvivio.teachercert.api.LearningLogApi;
import com.welvivio.teachercert.view.bean.ZYAddressDelete;
import com.welvivio.teachercert.view.bean.ZYShiZiEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;
import com.welvivio.teachercert.view.bean.ZYVideoEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYVideoPlayLineBean;
import com.welvivio.teachercert.view.live.EvaluateContract;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.PreferenceUtil;

import java.util.List;
import java.util.Map;

/**
 * 点播页：播放心跳、学习时长、线路、播放错误日志、师资与课件评价
 */
public class PlayRecordPresenter {

    private EvaluateContract.EvaluateView view;
    private EvaluateContract.LearningLogModel model;
    /**
     * Both the preference lookup in uploadPlayRecord and the recordStudyTime call in
     * uploadPlayTime take this context.
     */
    private Context context;

    /**
     * Keeps the view and context and creates the model that every request below shares.
     */
    public PlayRecordPresenter(EvaluateContract.EvaluateView view, int duration, int position, int lessonId, Context context) {
        this.view = view;
        this.context = context;
        model = new LearningLogApi();
    }

    public void getVideoPlayLine() {
        model.getVideoPlayLines(new Listener<ZYVideoPlayLineBean>() {
            @Override
            public void onResult(ZYVideoPlayLineBean bean) {
                view.onPlayLinesLoaded(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //播放心跳：errCode "100" 时强制下线
    public void uploadCurrDuration(int currPosition, String isOnline, int duration, int lessonId) {
        // The argument order changes here: isOnline and duration come before currPosition in the
        // model call, unlike this method's own parameters.
        model.uploadPlayProgress(isOnline, duration, currPosition, lessonId, new Listener<ZYUploadCurrDuration>() {
            @Override
            public void onResult(ZYUploadCurrDuration bean) {
                // "100".equals is null-safe, so a reply with no errCode falls through to
                // onDurationUploaded.
                if ("100".equals(bean.geterrCode())) {
                    view.onForceLogout(bean.geterrMsg());
                } else {
                    view.onDurationUploaded(bean);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //本次播放累计的学习时长
    public void uploadPlayRecord() {
        // The cast is needed because the lookup is not typed as String. When nothing is stored
        // under PlayTime, the default given here is uploaded.
        uploadPlayTime((String) PreferenceUtil.get(context, "PlayTime", ""));
    }

    public void uploadPlayTime(String playTime) {
        // Reached from uploadPlayRecord with the stored value, or called directly with a play-time
        // string the caller already holds.
        model.recordStudyTime(context, playTime, new Listener<ZYAddressDelete>() {
            @Override
            public void onResult(ZYAddressDelete bean) {
                view.onAddressDeleted(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void uploadPlayError(String lessonId, String brand, String version, String playUrl, String message) {
        // The reply is ignored whether it succeeds or fails, so playback handling does not depend
        // on the log being accepted.
        model.reportServerLog(lessonId, brand, version, playUrl, message, new Listener<ZYVideoPlayLineBean>() {
            @Override
            public void onResult(ZYVideoPlayLineBean bean) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void submitTeacherEvaluate(List<String> names, List<Map<String, String>> images, int lessonId, int classId,
                                      int overall, int clear, int difficulty, int vivid, String content) {
        // The four rating values and content go to the model in the same order. A failure reaches
        // the view only as a toast of the error text.
        model.submitShiZiEvaluation(names, images, lessonId, classId, overall, clear, difficulty, vivid, content,
                new Listener<ZYShiZiEvaluateBean>() {
                    @Override
                    public void onResult(ZYShiZiEvaluateBean bean) {
                        view.onShiZiEvaluateResult(bean);
                    }

                    @Override
                    public void onError(String error) {
                        view.showToast(error);
                    }
                });
    }

    public void submitVideoEvaluate(List<String> names, List<Map<String, String>> images, int lessonId, int classId,
                                    int smooth, int handout, int volume, String content) {
        // Same flow as the teacher rating, but with three rating values; the result goes to
        // onVideoEvaluateResult.
        model.submitVideoEvaluation(names, images, lessonId, classId, smooth, handout, volume, content,
                new Listener<ZYVideoEvaluateBean>() {
                    @Override
                    public void onResult(ZYVideoEvaluateBean bean) {
                        view.onVideoEvaluateResult(bean);
                    }

                    @Override
                    public void onError(String error) {
                        view.showToast(error);
                    }
                });
    }
}
