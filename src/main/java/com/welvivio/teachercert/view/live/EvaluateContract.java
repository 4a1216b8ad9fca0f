/*
 * Contract for on-demand playback. LearningLogModel uploads playback progress, submits two kinds
 * of courseware evaluation, fetches play lines, reports play logs and records study time. Each of
 * these calls answers through its own typed Listener. EvaluateView receives the matching results,
 * a forced-logout callback and toast text.
 */
package com.welvivio.teachercert.view.live;

import android.content.Context;

import com.welvivio.teachercert.view.bean.ZYAddressDelete;
import com.welvivio.teachercert.view.bean.ZYShiZiEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;
import com.welvivio.teachercert.view.bean.ZYVideoEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYVideoPlayLineBean;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 点播：播放进度、学习时长、线路、播放日志、课件评价
 */
public interface EvaluateContract {

    interface LearningLogModel {
        void uploadPlayProgress(String isLive, int currDuration, int currPosition, int lessonId, Listener<ZYUploadCurrDuration> listener);

        /**
         * Images travel as base64NameList plus base64DataList. The score order differs between the
         * two evaluations: here impress comes before process, while submitVideoEvaluation takes
         * process first, so the int arguments are easy to swap by mistake.
         */
        void submitShiZiEvaluation(List<String> base64NameList, List<Map<String, String>> base64DataList,
                                   int coursewareId, int classId, int impress, int depth, int easy, int process, String content,
                                   Listener<ZYShiZiEvaluateBean> listener);

        void submitVideoEvaluation(List<String> base64NameList, List<Map<String, String>> base64DataList,
                                   int coursewareId, int classId, int process, int impress, int volume, String content,
                                   Listener<ZYVideoEvaluateBean> listener);

        void getVideoPlayLines(Listener<ZYVideoPlayLineBean> listener);

        /**
         * Reports a playback log for a lesson and play URL. Its result type is the same
         * ZYVideoPlayLineBean that getVideoPlayLines returns.
         */
        void reportServerLog(String lessonId, String brand, String userIp, String playUrl, String messLog, Listener<ZYVideoPlayLineBean> listener);

        /**
         * This is the only model call that takes a Context. Its result is typed ZYAddressDelete,
         * the type EvaluateView accepts in onAddressDeleted.
         */
        void recordStudyTime(Context c, String playTime, Listener<ZYAddressDelete> listener);
    }

    interface EvaluateView {
        void onDurationUploaded(ZYUploadCurrDuration bean);

        void onShiZiEvaluateResult(ZYShiZiEvaluateBean bean);

        void onVideoEvaluateResult(ZYVideoEvaluateBean bean);

        void onPlayLinesLoaded(ZYVideoPlayLineBean bean);

        void onAddressDeleted(ZYAddressDelete bean);

        //服务端要求下线（登录失效）
        void onForceLogout(String msg);

        void showToast(String msg);
    }
}
