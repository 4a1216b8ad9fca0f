/*
 * Backs a smart-answer screen through QuestionApi: fetching the user's sex, listing past
 * questions, asking a new question, opening a related question, and marking an answer useful or
 * not. Replies share one check order: errCode "100" goes to showTip, result "false" goes to
 * showToastMessage, and other replies go to a per-request callback. Only the list request drives
 * showLoading and hideLoading. A new question's reply is further split on whether it holds any
 * answer content.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.QuestionApi;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.live.QuestionRepository;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 智能答疑：提问、相关问题、有用/无用、答疑记录
 */
public class QuestionAnswerPresenter2 {
    /**
     * Checked ahead of the result flag in every reply handler below.
     */
    private static final String CODE_LOGIN_EXPIRED = "100";

    private QuestionRepository.QuestionCallback view;
    private QuestionRepository.QuestionModel model;

    public QuestionAnswerPresenter2(QuestionRepository.QuestionCallback view) {
        this.view = view;
        model = new QuestionApi();
    }

    public void loadUserSex() {
        model.getUserSex(new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showTip(bean.getErrMsg());
                } else if (!TextUtils.equals(bean.getResult(), "false")) {
                    view.onUserSexLoaded(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showToastMessage(error);
            }
        });
    }

    public void loadQuestionList(String lessonId, String classId) {
        view.showLoading();
        model.getSmartQuestionRecords(lessonId, classId, new Listener<ZYQuestionAnsterListBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterListBeen bean) {
                // Hidden before the branch so the indicator closes on every reply; onError does
                // the same.
                view.hideLoading();
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showTip(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showToastMessage(bean.getErrMsg());
                } else {
                    view.onQuestionListLoaded(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showToastMessage(error);
            }
        });
    }

    public void askQuestion(String content, String lessonId, String classId) {
        model.addSmartQuestion(content, lessonId, classId, new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showTip(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showToastMessage(bean.getErrMsg());
                } else if (TextUtils.isEmpty(bean.getApp_JsonContent())
                        && (bean.getApp_PiPeiList() == null || bean.getApp_PiPeiList().isEmpty())) {
                    view.onEmptyAnswer(bean);
                } else {
                    view.addMatchedAnswer(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showToastMessage(error);
            }
        });
    }

    public void askRelatedQuestion(String questionId, String lessonId, String classId) {
        // Success goes to addAnswer rather than addMatchedAnswer, and no empty-content check is
        // made.
        model.getSmartQuestionDetail(questionId, lessonId, classId, new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showTip(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showToastMessage(bean.getErrMsg());
                } else {
                    view.addAnswer(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showToastMessage(error);
            }
        });
    }

    /**
     * @param type youyong 有用，wuyong 无用
     */
    public void submitFeedback(String tableId, String type) {
        // A successful update makes no call on the view; only login expiry, a "false" result or a
        // request error are reported.
        model.updateUsefulness(tableId, type, new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showTip(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showToastMessage(bean.getErrMsg());
                }
            }

            @Override
            public void onError(String error) {
                view.showToastMessage(error);
            }
        });
    }
}
