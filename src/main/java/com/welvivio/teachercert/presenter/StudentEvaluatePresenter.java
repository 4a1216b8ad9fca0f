/*
 * Loads one page of student reviews for a package through EvaluateApiImpl. On both success and
 * failure it ends the view's refresh state first, then shows the reviews or the error.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.EvaluateApiImpl;
import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.contract.StudentEvaluateContract;
import com.welvivio.teachercert.view.live.StudentEvaluateContract.EvaluateApi;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 套餐的学员评价，分页
 */
public class StudentEvaluatePresenter {
    private StudentEvaluateContract.StudentEvaluateView view;
    private EvaluateApi model;

    public StudentEvaluatePresenter(StudentEvaluateContract.StudentEvaluateView view) {
        this.view = view;
        model = new EvaluateApiImpl();
    }

    public void getStudentEvaluate(int packageId, int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the model unchanged with no range check, so the caller
        // decides the page numbering.
        model.loadPackageEvaluates(packageId, pageIndex, pageSize, new Listener<ZYStudentEvaluateBean>() {
            @Override
            public void onResult(ZYStudentEvaluateBean bean) {
                // Stopped on both paths so the refresh indicator does not stay on after a reply or
                // an error.
                view.hideRefreshing();
                view.showLessons(bean);
            }

            @Override
            public void onError(String error) {
                view.hideRefreshing();
                view.showError(error);
            }
        });
    }
}
