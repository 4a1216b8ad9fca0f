/*
 * Requests the study report with no arguments and delivers the resulting bean to a Listener.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYStudyReportBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学习报告：接口
 */
public interface StudyReportContract {

    interface StudyReportApi {
        void loadStudyReport(Listener<ZYStudyReportBean> listener);
    }
}
