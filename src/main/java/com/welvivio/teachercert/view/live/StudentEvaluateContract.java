/*
 * Loads one page of evaluations for a package, given a page index and size, and hands the bean to
 * a Listener.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学员评价：接口
 */
public interface StudentEvaluateContract {

    interface EvaluateApi {
        void loadPackageEvaluates(int packageId, int pageIndex, int pageSize, Listener<ZYStudentEvaluateBean> listener);
    }
}
