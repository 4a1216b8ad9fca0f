/*
 * Declares the course-details contract: the api loads details by package id, the presenter takes
 * the same id, and the callback receives loading toggles and the bean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYCourseDetailsBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课程详情页：免费套餐报名
 */
public interface CourseDetailsView {

    interface CourseDetailsApi {
        void loadCourseDetails(int packageId, Listener<ZYCourseDetailsBean> listener);
    }

    interface CourseDetailsCallback {
        void showLoading();

        void hideLoading();

        void showData(ZYCourseDetailsBean bean);
    }

    interface Presenter {
        void loadCourseDetails(int packageId);
    }
}
