/*
 * Declares the answer-report contract: ReportApi loads a report by record id, practice mode and
 * paper id, Api is an empty alias of it, the presenter takes the same three values, and the view,
 * built on BaseView, receives the bean and an int code.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 答题报告
 */
public interface ReportContract {

    interface ReportApi {
        /**
         * rId is a string while the mode and paper id are ints, so keep the order as declared.
         */
        void getSubjectReport(String rId, int zuoTiMoShi, int paperId, Listener<ZYSubjecReportNewtBean> listener);
    }

    interface Api extends ReportApi {
    }

    interface ReportView extends BaseView {
        void showData(ZYSubjecReportNewtBean bean);

        void onCodeChanged(int code);
    }

    interface Presenter {
        void loadSubjectReport(String rId, int zuoTiMoShi, int paperId);
    }
}
