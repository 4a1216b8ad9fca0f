/*
 * Submits a course rating, made of a star level and text, for one package and passes the server's
 * reply to the page.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.ClassEvaluator;
import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;
import com.welvivio.teachercert.view.contract.EvaluateContract2;
import com.welvivio.teachercert.view.live.EvaluateContract2.EvaluateView;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 提交课程评价（星级 + 内容）
 */
public class EvaluatePresenter {
    private EvaluateView view;
    private EvaluateContract2.ClassEvaluateApi model;

    public EvaluatePresenter(EvaluateView view) {
        this.view = view;
        model = new ClassEvaluator();
    }

    public void submitEvaluate(int packageId, String xingji, String content) {
        // The star level is sent as the caller's string. Nothing is validated here, so empty
        // content or any rating value is sent as given. The reply bean, success or failure, goes
        // to onEvaluateResult.
        model.evaluateClass(packageId, xingji, content, new Listener<ZYEvaluateClassBean>() {
            @Override
            public void onResult(ZYEvaluateClassBean bean) {
                view.onEvaluateResult(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
