/*
 * Smart-answer contract for a lesson. QuestionModel fetches the user's sex, posts a question,
 * opens a question's detail, updates usefulness for a table id and type, and loads the record
 * history. QuestionCallback receives each of these results: loading hooks, the sex bean, the
 * record list, matched answers, detail answers, and a separate empty-answer case.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课时答疑（智能答疑）：页面回调与接口
 */
public interface QuestionRepository {

    interface QuestionCallback {
        void showLoading();

        void hideLoading();

        /** 登录失效等，交给页面去登录 */
        void showTip(String message);

        void showToastMessage(String message);

        void onUserSexLoaded(ZYQuestionAnsterBeen sex);

        void onQuestionListLoaded(ZYQuestionAnsterListBeen list);

        /** 提问后机器人的回答：匹配到的问题列表或一段回答 */
        void addMatchedAnswer(ZYQuestionAnsterBeen answer);

        /** 点开相关问题后的往期答疑 */
        void addAnswer(ZYQuestionAnsterBeen answer);

        void onEmptyAnswer(ZYQuestionAnsterBeen answer);
    }

    interface QuestionModel {
        void getUserSex(Listener<ZYQuestionAnsterBeen> listener);

        /**
         * Question text is sent with the lesson and class ids, and the reply arrives as a
         * ZYQuestionAnsterBeen.
         */
        void addSmartQuestion(String content, String lessonId, String classId, Listener<ZYQuestionAnsterBeen> listener);

        /**
         * Takes the same lessonId and classId as addSmartQuestion, plus the chosen question's id.
         */
        void getSmartQuestionDetail(String questionId, String lessonId, String classId, Listener<ZYQuestionAnsterBeen> listener);

        void updateUsefulness(String tableId, String type, Listener<ZYQuestionAnsterBeen> listener);

        void getSmartQuestionRecords(String lessonId, String classId, Listener<ZYQuestionAnsterListBeen> listener);
    }
}
