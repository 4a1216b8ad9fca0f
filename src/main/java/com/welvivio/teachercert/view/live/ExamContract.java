/*
 * Exam-notice contract. PaperApi removes a paper by its string id and answers with a
 * ZYShenTiHourBean. ExamView takes that bean type in onSubmitSuccess, alongside untyped one- and
 * two-value result hooks.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYShenTiHourBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 考前须知页：移除试卷
 */
public interface ExamContract {

    interface PaperApi {
        void deletePaper(String paperID, Listener<ZYShenTiHourBean> listener);
    }

    interface ExamView {
        void onSubmitSuccess(ZYShenTiHourBean bean);

        void onResult(Object data);

        void onResultPair(Object data, Object data2);
    }
}
