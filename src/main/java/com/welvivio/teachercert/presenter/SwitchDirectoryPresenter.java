/*
 * Loads the switch directory for a type through SwitchDirectoryApi and hands the
 * ZYSwitchDirectoryBean to the contract's StudyListView. DirectoryPresenter loads the same bean
 * type without a type argument, through another API.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.SwitchDirectoryApi;
import com.welvivio.teachercert.view.contract.DirectoryContract;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.response.Listener;

public class SwitchDirectoryPresenter implements DirectoryContract.Presenter{

    private DirectoryContract.DirectoryApi model;
    private DirectoryContract.StudyListView view;

    public SwitchDirectoryPresenter(DirectoryContract.StudyListView view) {
        this.view = view;
        model = new SwitchDirectoryApi();
    }
    @Override
    public void loadSwitchDirectory(int type) {
        view.showLoading();;
        model.getSwitchDirectory(type,new Listener<ZYSwitchDirectoryBean>(){
            @Override
            public void onResult(ZYSwitchDirectoryBean bean) {
                view.hideLoading();
                // The reply reaches showData with no check of its error fields, and failures only
                // hide loading.
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                view.hideLoading();
            }
        });
    }
}
