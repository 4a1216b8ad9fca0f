/*
 * Asks AppUpdateApi for update information and forwards only its result data to
 * UpdateView.onCheckResult. No loading state is shown at any point.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.AppUpdateApi;
import com.welvivio.teachercert.view.contract.UpdateContract;
import com.welvivio.teachercert.view.bean.UpdateInfo;
import com.welvivio.teachercert.view.response.Listener;

public class UpdatePresenter implements UpdateContract.Presenter{

    private UpdateContract.UpdateApi model;
    private UpdateContract.UpdateView view;
    private int versionCode;

    public UpdatePresenter(UpdateContract.UpdateView view) {
        this.view = view;
        model = new AppUpdateApi();
    }

    @Override
    public void checkUpdate() {
        model.getAppUpdate(new Listener<UpdateInfo>() {

            @Override
            public void onResult(UpdateInfo bean) {
                // A missing response or missing result data means there is nothing to show, so
                // onCheckResult is never called with null.
                if (bean == null||bean.getResultData()==null){
                    return;
                }
                view.onCheckResult(bean.getResultData());
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
