/*
 * Fetches details for one package id through CourseDetailsFetcher and reports to a
 * CourseDetailsCallback. Loading is shown before the request and hidden in both callbacks.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.CourseDetailsFetcher;
import com.welvivio.teachercert.view.contract.CourseDetailsView;
import com.welvivio.teachercert.view.bean.ZYCourseDetailsBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * Loads course details for a package id. The bean goes to the view without its error fields being
 * checked.
 */
public class CourseDetailsPresenter implements CourseDetailsView.Presenter {
    private CourseDetailsView.CourseDetailsCallback view;
    private CourseDetailsView.CourseDetailsApi model;

    public CourseDetailsPresenter(CourseDetailsView.CourseDetailsCallback view) {
        this.view = view;
        // Each presenter creates its own fetcher; the rest of the class sees it only through the
        // CourseDetailsApi interface.
        model = new CourseDetailsFetcher();
    }

    @Override
    public void loadCourseDetails(int packageId) {
        view.showLoading();
        model.loadCourseDetails(packageId,new Listener<ZYCourseDetailsBean>() {
            @Override
            public void onResult(ZYCourseDetailsBean bean) {
                view.hideLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                // A failure only ends the loading state; the error text is not passed to the view.
                view.hideLoading();
            }
        });
    }
}
