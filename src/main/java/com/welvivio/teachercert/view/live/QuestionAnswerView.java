/*
 * My-questions contract. QuestionOnlineApi loads the answered questions for a lesson, submits a
 * follow-up question with images, and rates an answer. QuestionAnswerContractListener shows
 * loading and the list, and reacts to submit and rating results. Its toasts are split between the
 * login-expiry path and plain errors.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 我的提问：列表、追问、评价老师的回答
 */
public interface QuestionAnswerView {

    interface QuestionAnswerContractListener {
        void showLoading();

        void hideLoading();

        /** 登录失效等，交给页面去登录 */
        void showToast(String message);

        void showErrorToast(String message);

        void showQuestionList(ZYQuestionAnsterListBeen list);

        /** 追问已提交：清掉待传的图片并刷新列表 */
        void onQuestionDeleted(ZYQuestionAnsterBeen bean);

        void onEvalSubmitted(ZYQuestionAnsterBeen bean);
    }

    interface QuestionOnlineApi {
        void loadAnswerList(String lessonId, Listener<ZYQuestionAnsterListBeen> listener);

        /**
         * Images go as a list of string maps, and appThisBanBen is passed alongside the content
         * and question id.
         */
        void submitQuestionWithImages(List<Map<String, String>> imgData, String content, String questionId,
                                      String appThisBanBen, Listener<ZYQuestionAnsterBeen> listener);

        /**
         * The star value is sent as a string, and the reply has the same bean type as a follow-up
         * submission.
         */
        void rateAnswerStar(String questionId, String star, Listener<ZYQuestionAnsterBeen> listener);
    }
}
