/*
 * Declares the call that submits a package evaluation with a rating string and text content and
 * returns the reply bean through a Listener.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 评价课程：接口
 */
public interface EvaluateContract2 {

    interface ClassEvaluateApi {
        void evaluateClass(int packageId, String xingji, String content, Listener<ZYEvaluateClassBean> listener);
    }
}
