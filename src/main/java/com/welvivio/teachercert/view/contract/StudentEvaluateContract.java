/*
 * Callbacks a student evaluation screen implements: stop the refresh indicator, show the loaded
 * evaluation bean, or show an error message.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;

/**
 * 学员评价：页面
 */
public interface StudentEvaluateContract {

    interface StudentEvaluateView {
        void hideRefreshing();

        void showLessons(ZYStudentEvaluateBean bean);

        void showError(String msg);
    }
}
