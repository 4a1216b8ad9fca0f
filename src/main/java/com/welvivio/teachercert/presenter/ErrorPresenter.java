/*
 * Loads the user's wrongly answered questions, filtered by category, subject and practice mode.
 * The flow matches the favorites list: onLoadStart runs before the request, and onLoadFinish runs
 * before either showErrors or onMessage.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.MyErrorApi;
import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.contract.ErrorContract;
import com.welvivio.teachercert.view.live.ErrorContract.ErrorService;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的错题：按大类、科目、做题模式取错题列表
 */
public class ErrorPresenter {
    private ErrorContract.ErrorView view;
    private ErrorService model;

    public ErrorPresenter(ErrorContract.ErrorView view) {
        this.view = view;
        model = new MyErrorApi();
    }

    public void loadData(String erTitle, String siTitle, String key) {
        view.onLoadStart();
        // The reply goes to showErrors without inspection, so the view must detect server-reported
        // failures.
        model.getMyErrors(erTitle, siTitle, key, new Listener<ZYMyErrorBean>() {
            @Override
            public void onResult(ZYMyErrorBean bean) {
                view.onLoadFinish();
                view.showErrors(bean);
            }

            @Override
            public void onError(String error) {
                view.onLoadFinish();
                view.onMessage(error);
            }
        });
    }
}
