/*
 * Feeds the study centre through StudyApiImpl: loadStudyInfo fetches the last-study summary, and
 * loadStudyList fetches the courses for an exam. Both check errCode "100" as a login error before
 * anything else. Only the summary request ends the view's refresh state. The list request also
 * turns any non-empty errMsg into an error.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.StudyApiImpl;
import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.contract.StudyContract;
import com.welvivio.teachercert.view.live.StudyContract.StudyApi;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学习中心：上次学习、班型列表；errCode "100" 为登录失效
 */
public class StudyPresenter {

    private StudyContract.StudyView view;
    private StudyApi model;

    public StudyPresenter(StudyContract.StudyView view) {
        this.view = view;
        model = new StudyApiImpl();
    }

    public void loadStudyInfo() {
        model.loadStudyTime(new Listener<ZYStudyBean>() {
            @Override
            public void onResult(ZYStudyBean bean) {
                // Called before the errCode check so the refresh also stops on a login error.
                view.stopRefresh();
                if ("100".equals(bean.getErrCode())) {
                    view.showLoginError(bean.getErrMsg());
                } else {
                    view.showStudyInfo(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.stopRefresh();
                view.showError(error);
            }
        });
    }

    public void loadStudyList(int examId) {
        model.loadCourseList(examId, new Listener<ZYStudyListBean>() {
            @Override
            public void onResult(ZYStudyListBean bean) {
                if ("100".equals(bean.getErrCode())) {
                    view.showLoginError(bean.getErrMsg());
                } else if (!TextUtils.isEmpty(bean.getErrMsg())) {
                    view.showError(bean.getErrMsg());
                } else {
                    view.showData(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
