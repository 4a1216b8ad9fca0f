/*
 * Callbacks for the study center screen. StudyView extends DirectoryContract.StudyListView, so one
 * implementation also takes that interface's callbacks, plus study info, list data, a refresh stop
 * and two separate error messages.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;

/**
 * 学习中心：页面（已购类别由 DirectoryContract 交回）
 */
public interface StudyContract {

    interface StudyView extends DirectoryContract.StudyListView {
        void showStudyInfo(ZYStudyBean bean);

        void showData(ZYStudyListBean bean);

        void stopRefresh();

        void showError(String msg);

        void showLoginError(String msg);
    }
}
