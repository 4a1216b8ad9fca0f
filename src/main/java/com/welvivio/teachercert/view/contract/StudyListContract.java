/*
 * Splits loading the class-type list into three roles: a Presenter that takes a subject id, a
 * StudyListApi that reports a ZYStudyListBean through a Listener, and a StudyListView that shows
 * loading, data, messages or toasts.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 某考试类别下的班型列表
 */
public interface StudyListContract {

    interface StudyListApi {
        void loadStudyList(int subjectId, Listener<ZYStudyListBean> listener);
    }

    interface StudyListView {
        void showLoading();

        void hideLoading();

        void showData(ZYStudyListBean bean);

        void showMessage(String message);

        void showToast(String message);
    }

    interface Presenter {
        void loadStudyList(int subjectId);
    }
}
