/*
 * Page callbacks for rating a course: a typed evaluation result plus untyped one- and two-argument
 * result hooks.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;

/**
 * 评价课程：页面
 */
public interface EvaluateContract2 {

    interface EvaluateView {
        void onEvaluateResult(ZYEvaluateClassBean bean);

        void onSuccess(Object result);

        void onResult(Object result, Object result2);
    }
}
