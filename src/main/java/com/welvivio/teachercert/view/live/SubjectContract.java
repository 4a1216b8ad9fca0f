/*
 * AnswerApi sends one answer as strings, or an error report against a paper id and subject id,
 * each through a Listener. SubjectView shows the matching result bean for either request.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 试题作答：提交单题答案、试题纠错
 */
public interface SubjectContract {

    interface AnswerApi {
        void submitAnswer(String userAnswer, String sbjType, String rid, String subjectId, String extra, Listener<ZYSingleSubmit> listener);

        void reportExamError(int paperId, String sbjId, String content, Listener<ZYErrorCorrectionBean> listener);
    }

    interface SubjectView {
        void showSubmitResult(ZYSingleSubmit bean);

        void onErrorCorrectionResult(ZYErrorCorrectionBean bean);
    }
}
