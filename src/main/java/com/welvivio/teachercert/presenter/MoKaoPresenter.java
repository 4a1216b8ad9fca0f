/*
 * Loads the mock-exam paper list for an exam and subject, and signs the user up for a mock exam. A
 * list failure does not reach the view as an error; the list callback receives null instead. A
 * sign-up failure shows a global toast.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.ExamRemoteSource;
import com.welvivio.teachercert.view.bean.ZYMoKaoBaoMingBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.contract.ExamListContract;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * 模考大赛：试卷列表、预约考试
 */
public class MoKaoPresenter {

    private ExamListContract.ExamListView view;
    private ExamListContract.Model model;

    public MoKaoPresenter(ExamListContract.ExamListView view) {
        this.view = view;
        model = new ExamRemoteSource();
    }

    public void getExamList(String examTitle, String subjectTitle) {
        model.loadMoKaoList(examTitle, subjectTitle, new Listener<ZYMoKaoBean>() {
            @Override
            public void onResult(ZYMoKaoBean bean) {
                // The reply goes through unchecked. Together with the error path, this means
                // showExamList receives either a bean or null and must handle both.
                view.showExamList(bean);
            }

            @Override
            public void onError(String error) {
                // 请求失败时显示空页面
                view.showExamList(null);
            }
        });
    }

    public void signUp(String paperId, int baoMingId, String taskId) {
        // paperId and taskId are strings, while baoMingId is an int. All three are forwarded
        // unchanged, and the reply, accepted or not, reaches showSignUpResult.
        model.enrollMoKao(paperId, baoMingId, taskId, new Listener<ZYMoKaoBaoMingBean>() {
            @Override
            public void onResult(ZYMoKaoBaoMingBean bean) {
                view.showSignUpResult(bean);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
            }
        });
    }
}
