/*
 * Requests SMS codes through AuthApiImpl, one call for registration and one for password reset.
 * Each call delivers its own bean type to a matching view callback. Request failures are not
 * passed to the view.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.AuthApiImpl;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.bean.ZYResetPasswordsBean;
import com.welvivio.teachercert.view.live.RegisterContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 注册、找回密码时获取验证码
 */
public class RegisterPresenter {
    private RegisterContract.RegisterView view;
    private RegisterContract.AuthApi model;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        this.view = view;
        model = new AuthApiImpl();
    }

    //注册验证码
    public void getRegisterCode(String phoneNum) {
        // The bean reaches onRegisterResult unchecked, so the view must read its result itself.
        model.sendSmsCode(phoneNum, new Listener<ZYRegisterBean>() {
            @Override
            public void onResult(ZYRegisterBean bean) {
                view.onRegisterResult(bean);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //找回密码验证码
    public void getResetPasswordCode(String phoneNum) {
        // The reset code is requested via getAuthKey and answered with a ZYResetPasswordsBean, not
        // the registration bean.
        model.getAuthKey(phoneNum, new Listener<ZYResetPasswordsBean>() {
            @Override
            public void onResult(ZYResetPasswordsBean bean) {
                view.onResetPasswordResult(bean);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
