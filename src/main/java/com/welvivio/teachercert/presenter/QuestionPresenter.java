/*
 * Submits a question to a teacher, with optional images, through QuestionSubmitApi. The view's
 * onRequestStart is called before sending, and onRequestEnd is called first on both the reply and
 * the error path. The reply is then sorted: errCode "100" goes to showToast, result "false" goes
 * to showErrorToast, and anything else goes to onSubmitSuccess.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.QuestionSubmitApi;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.live.QuestionContract;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 直接向老师提问（最多三张图片）
 */
public class QuestionPresenter {
    /**
     * Compared before the result flag, so login expiry wins when both are set.
     */
    private static final String CODE_LOGIN_EXPIRED = "100";

    private QuestionContract.QuestionView view;
    private QuestionContract.QuestionSubmitModel model;

    public QuestionPresenter(QuestionContract.QuestionView view) {
        this.view = view;
        model = new QuestionSubmitApi();
    }

    /**
     * @param zhiBoOrLuBo 12 直播，6 录播
     */
    public void submitQuestion(List<Map<String, String>> images, String content, String lessonId, String classId,
                               String zhiBoOrLuBo, String lessonName, String appVersion) {
        view.onRequestStart();
        // Every parameter is passed through unchanged, including zhiBoOrLuBo as a string.
        model.submitDirectQuestion(images, content, lessonId, classId, zhiBoOrLuBo, lessonName, appVersion,
                new Listener<ZYQuestionAnsterBeen>() {
                    @Override
                    public void onResult(ZYQuestionAnsterBeen bean) {
                        view.onRequestEnd();
                        if (TextUtils.equals(bean.getErrCode(), CODE_LOGIN_EXPIRED)) {
                            view.showToast(bean.getErrMsg());
                        } else if (TextUtils.equals(bean.getResult(), "false")) {
                            view.showErrorToast(bean.getErrMsg());
                        } else {
                            view.onSubmitSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        view.onRequestEnd();
                        view.showErrorToast(error);
                    }
                });
    }
}
