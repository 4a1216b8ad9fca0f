/*
 * Serves the my-questions screen through QuestionOnlineApiImpl: loading the question list, sending
 * a follow-up with images, and rating a teacher's answer. Every reply goes through one three-way
 * check: errCode "100" gives a plain toast, result "false" gives an error toast, and anything else
 * goes to the request's success callback. The list and follow-up requests wrap the call in
 * showLoading and hideLoading; rating does not.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.QuestionOnlineApiImpl;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.live.QuestionAnswerView;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 我的提问：列表、追问（可带图片）、评价老师的回答
 */
public class QuestionAnswerPresenter {
    /**
     * Compared before the result flag is read, so a reply with errCode "100" and result "false"
     * shows the login-expired toast, not the error toast.
     */
    private static final String CODE_LOGIN_EXPIRED = "100";

    private QuestionAnswerView.QuestionAnswerContractListener view;
    private QuestionAnswerView.QuestionOnlineApi model;

    public QuestionAnswerPresenter(QuestionAnswerView.QuestionAnswerContractListener view) {
        this.view = view;
        model = new QuestionOnlineApiImpl();
    }

    public void getQuestionList(String lessonId) {
        view.showLoading();
        model.loadAnswerList(lessonId, new Listener<ZYQuestionAnsterListBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterListBeen bean) {
                // Runs before the branch so the loading indicator closes whatever the reply says;
                // onError does the same.
                view.hideLoading();
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showToast(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showErrorToast(bean.getErrMsg());
                } else {
                    view.showQuestionList(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showErrorToast(error);
            }
        });
    }

    /**
     * The image maps go to the model as given. On success the view is called through
     * onQuestionDeleted.
     */
    public void submitAnswer(List<Map<String, String>> images, String content, String questionId, String appVersion) {
        view.showLoading();
        model.submitQuestionWithImages(images, content, questionId, appVersion, new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                view.hideLoading();
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showToast(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showErrorToast(bean.getErrMsg());
                } else {
                    view.onQuestionDeleted(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showErrorToast(error);
            }
        });
    }

    public void submitEvaluation(String questionId, String star) {
        // No loading indicator is shown for rating, so no hideLoading follows either reply.
        model.rateAnswerStar(questionId, star, new Listener<ZYQuestionAnsterBeen>() {
            @Override
            public void onResult(ZYQuestionAnsterBeen bean) {
                if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                    view.showToast(bean.getErrMsg());
                } else if (TextUtils.equals(bean.getResult(), "false")) {
                    view.showErrorToast(bean.getErrMsg());
                } else {
                    view.onEvalSubmitted(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showErrorToast(error);
            }
        });
    }
}
