/*
 * Callbacks for the study report screen: the report bean, a loaded count, and two failure
 * callbacks that carry one or two untyped objects.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYStudyReportBean;

/**
 * 学习报告：页面
 */
public interface StudyReportContract {

    interface StudyReportContractView {
        void showReport(ZYStudyReportBean bean);

        void onCountLoaded(int count);

        void onFailure(Object data);

        void onFailure(Object data, Object data2);
    }
}
