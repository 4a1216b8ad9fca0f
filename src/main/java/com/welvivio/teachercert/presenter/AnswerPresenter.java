/*
 * Submits a single question's answer, and reports errors found in a question, passing each server
 * reply to the subject page. Both methods go through the same internally created API object.
 * Replies reach the view without inspection, while network errors skip the view and appear as a
 * global toast.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.AnswerApiImpl;
import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.live.SubjectContract;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * 单题提交答案、试题纠错
 */
public class AnswerPresenter {

    private SubjectContract.SubjectView view;
    private SubjectContract.AnswerApi model;

    public AnswerPresenter(SubjectContract.SubjectView view) {
        this.view = view;
        model = new AnswerApiImpl();
    }

    public void submitSingleAnswer(String userAnswer, String sbjType, String rid, String sbjId, String extra) {
        // All five arguments are forwarded unchanged. The bean reaches showSubmitResult without
        // its result fields being checked, so the page decides whether the answer was accepted.
        model.submitAnswer(userAnswer, sbjType, rid, sbjId, extra, new Listener<ZYSingleSubmit>() {
            @Override
            public void onResult(ZYSingleSubmit bean) {
                view.showSubmitResult(bean);
            }

            @Override
            public void onError(String error) {
                // The error goes to a global toast rather than to the view, so the page gets no
                // callback when the submission fails.
                ToastUtils.showToast(error);
            }
        });
    }

    public void submitErrorCorrection(int paperId, String sbjId, String content) {
        model.reportExamError(paperId, sbjId, content, new Listener<ZYErrorCorrectionBean>() {
            @Override
            public void onResult(ZYErrorCorrectionBean bean) {
                // Any reply, whatever its result, lands in onErrorCorrectionResult, so the page
                // judges success.
                view.onErrorCorrectionResult(bean);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
            }
        });
    }
}
