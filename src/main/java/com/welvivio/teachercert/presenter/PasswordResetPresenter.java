/*
 * Resets a forgotten password by sending the phone number, SMS code and new password through
 * PasswordApi. The reply bean goes to the view's onPasswordResetResult and error text goes to
 * onError.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.PasswordApi;
import com.welvivio.teachercert.view.bean.ZYNewPassWordBean;
import com.welvivio.teachercert.view.live.PasswordResetContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 找回密码：用验证码设置新密码
 */
public class PasswordResetPresenter {
    private PasswordResetContract.PasswordResetView view;
    private PasswordResetContract.PasswordResetService model;

    public PasswordResetPresenter(PasswordResetContract.PasswordResetView view) {
        this.view = view;
        model = new PasswordApi();
    }

    public void resetPassword(String phoneNum, String phoneCode, String password) {
        // The bean is passed on without checking its result, so the view itself must decide
        // whether the reset succeeded.
        model.changePassword(phoneNum, phoneCode, password, new Listener<ZYNewPassWordBean>() {
            @Override
            public void onResult(ZYNewPassWordBean bean) {
                view.onPasswordResetResult(bean);
            }

            @Override
            public void onError(String error) {
                view.onError(error);
            }
        });
    }
}
