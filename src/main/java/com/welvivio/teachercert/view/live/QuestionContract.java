/*
 * Direct-question contract. QuestionSubmitModel sends question text with base64 image maps plus
 * lesson, class and lesson-name context. QuestionView brackets each request with start and end
 * callbacks, then reports the ZYQuestionAnsterBeen result or an error toast.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 直接向老师提问（可带图片）
 */
public interface QuestionContract {

    interface QuestionView {
        void onRequestStart();

        void onRequestEnd();

        /** 登录失效等，交给页面去登录 */
        void showToast(String message);

        void showErrorToast(String message);

        void onSubmitSuccess(ZYQuestionAnsterBeen bean);
    }

    interface QuestionSubmitModel {
        /**
         * Every id here is a string, including lessonId and classId, unlike the int ids used by
         * several other contracts.
         */
        void submitDirectQuestion(List<Map<String, String>> base64DataList, String content, String lessonId, String classId,
                                  String zhiBoOrLuBo, String lessonName, String appBanBen, Listener<ZYQuestionAnsterBeen> listener);
    }
}
