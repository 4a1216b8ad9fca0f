/*
 * Submits a password change through PasswordApiImpl and reports to a PasswordView. Loading is
 * shown before updatePassword runs and is hidden in both callbacks. Only a returned result reaches
 * showData, and its error fields are not checked.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.PasswordApiImpl;
import com.welvivio.teachercert.view.contract.PasswordContract;
import com.welvivio.teachercert.view.bean.ZYChangePasswordBean;
import com.welvivio.teachercert.view.response.Listener;

public class ChangePasswordPresenter implements PasswordContract.Presenter{
    private PasswordContract.PasswordView view;
    private PasswordContract.PasswordApi model;

    public ChangePasswordPresenter(PasswordContract.PasswordView view) {
        this.view = view;
        // Each presenter builds its own PasswordApiImpl, so the api cannot be replaced from
        // outside.
        model = new PasswordApiImpl();
    }

    @Override
    public void changePassword(String yuanShiMiMa, String xinShiMiMa, String queRenMi) {
        view.showLoading();;
        model.updatePassword(yuanShiMiMa,xinShiMiMa,queRenMi,new Listener<ZYChangePasswordBean>(){
            @Override
            public void onResult(ZYChangePasswordBean bean) {
                view.hideLoading();
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                // A failure only hides loading; the error text is not passed on to the view.
                view.hideLoading();
            }
        });
    }
}
