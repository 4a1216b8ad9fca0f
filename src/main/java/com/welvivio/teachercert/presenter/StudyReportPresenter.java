/*
 * Loads the user's study report through StudyReportApiImpl with no parameters, then passes the
 * bean to showReport or the error text to onFailure.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.StudyReportApiImpl;
import com.welvivio.teachercert.view.bean.ZYStudyReportBean;
import com.welvivio.teachercert.view.contract.StudyReportContract;
import com.welvivio.teachercert.view.live.StudyReportContract.StudyReportApi;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学习报告
 */
public class StudyReportPresenter {
    private StudyReportContract.StudyReportContractView view;
    private StudyReportApi model;

    public StudyReportPresenter(StudyReportContract.StudyReportContractView view) {
        this.view = view;
        model = new StudyReportApiImpl();
    }

    public void loadReport() {
        model.loadStudyReport(new Listener<ZYStudyReportBean>() {
            @Override
            public void onResult(ZYStudyReportBean bean) {
                // The bean is not checked for errCode or result, so every reply, whatever its
                // status, goes to showReport.
                view.showReport(bean);
            }

            @Override
            public void onError(String error) {
                view.onFailure(error);
            }
        });
    }
}
