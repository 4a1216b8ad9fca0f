/*
 * Fetches the practice-record list for a category, subject and record type through MyRecordsApi
 * and hands it to the view. Both outcomes call hideLoading, but nothing here shows the loading
 * state, so showing it is left to the caller.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.MyRecordsApi;
import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;
import com.welvivio.teachercert.view.contract.RecordsContract;
import com.welvivio.teachercert.view.live.RecordsContract.RecordsService;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 做题记录：按大类、科目、记录类型取列表
 */
public class RecordsPresenter {
    private RecordsContract.RecordsView view;
    /**
     * Typed by the live package's RecordsContract, while the view type comes from the contract
     * package.
     */
    private RecordsService model;

    public RecordsPresenter(RecordsContract.RecordsView view) {
        this.view = view;
        model = new MyRecordsApi();
    }

    public void getRecords(String erTitle, String siTitle, String key) {
        model.getMyRecords(erTitle, siTitle, key, new Listener<ZYMyRecordsBean>() {
            @Override
            public void onResult(ZYMyRecordsBean bean) {
                // The bean is shown without checking any result or error code.
                view.hideLoading();
                view.showRecords(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
