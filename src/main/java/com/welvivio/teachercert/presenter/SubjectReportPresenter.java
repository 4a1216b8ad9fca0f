/*
 * Requests a subject report for rId, a zuoTiMoShi value and a paperId through SubjectReportApi and
 * passes the bean to a ReportView. Loading is shown before the request and hidden in both
 * callbacks.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.SubjectReportApi;
import com.welvivio.teachercert.view.contract.ReportContract;
import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.response.Listener;

public class SubjectReportPresenter implements ReportContract.Presenter{

    private ReportContract.ReportApi model;
    private ReportContract.ReportView view;

    public SubjectReportPresenter(ReportContract.ReportView view) {
        this.view = view;
        model = new SubjectReportApi();
    }

    @Override
    public void loadSubjectReport(String rId,int zuoTiMoShi,int paperId) {
        view.showLoading();;
        model.getSubjectReport(rId,zuoTiMoShi,paperId,new Listener<ZYSubjecReportNewtBean>(){
            @Override
            public void onResult(ZYSubjecReportNewtBean bean) {
                view.hideLoading();
                // The bean reaches showData unchecked, and a failure only hides loading.
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                view.hideLoading();
            }
        });
    }
}
