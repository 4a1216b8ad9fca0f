/*
 * Fetches one subject's study list and reports to a StudyListView, hiding loading in both
 * callbacks.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.FavoriteSubjectListFetcher;
import com.welvivio.teachercert.view.contract.StudyListContract;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * Loads the study list for a subject id through FavoriteSubjectListFetcher and passes the bean to
 * the view unchecked.
 */
public class StudyListPresenter implements StudyListContract.Presenter {
    private StudyListContract.StudyListView view;
    private StudyListContract.StudyListApi model;

    public StudyListPresenter(StudyListContract.StudyListView view) {
        this.view = view;
        // The fetcher is chosen here in the constructor; the rest of the class sees it only as
        // StudyListContract.StudyListApi.
        model = new FavoriteSubjectListFetcher();
    }

    @Override
    public void loadStudyList(int subjectId) {
        view.showLoading();
        model.loadStudyList(subjectId,new Listener<ZYStudyListBean>() {
            @Override
            public void onResult(ZYStudyListBean bean) {
                view.hideLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                // A failure ends loading only; the error text is not given to the view.
                view.hideLoading();
            }
        });
    }
}
