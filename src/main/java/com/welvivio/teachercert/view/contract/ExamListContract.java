/*
 * Declares the mock-exam contract, which loads the exam list for a subject and user and enrolls in
 * a paper, plus a view that shows both results and receives progress and untyped result callbacks.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYMoKaoBaoMingBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 模考大赛：试卷列表、预约考试
 */
public interface ExamListContract {

    interface Model {
        void loadMoKaoList(String mSubjectID, String userId, Listener<ZYMoKaoBean> listener);

        /**
         * paperId and task_id are strings but baoMingId is an int, so callers must convert their
         * ids to the right types.
         */
        void enrollMoKao(String paperId, int baoMingId, String task_id, Listener<ZYMoKaoBaoMingBean> listener);
    }

    interface ExamListView {
        void showExamList(ZYMoKaoBean bean);

        void showSignUpResult(ZYMoKaoBaoMingBean bean);

        void onProgress(int progress);

        void onSubmitResult(Object obj);

        void onPairResult(Object obj, Object obj2);
    }
}
