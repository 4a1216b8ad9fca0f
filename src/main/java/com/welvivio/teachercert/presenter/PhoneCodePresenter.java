/*
 * Drives the SMS code screen through RegisterApi: one call requests a new code for a phone number
 * and another verifies the code the user typed. Replies go to the view unchanged. Error strings
 * are shown as a toast and never reach the view.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.RegisterApi;
import com.welvivio.teachercert.view.bean.ZYPhoneCodeBean;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.live.PhoneCodeContract;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * 验证码页：重新发送、校验验证码
 */
public class PhoneCodePresenter {
    private PhoneCodeContract.PhoneCodeView view;
    private PhoneCodeContract.RegisterModel model;

    public PhoneCodePresenter(PhoneCodeContract.PhoneCodeView view) {
        this.view = view;
        model = new RegisterApi();
    }

    public void getRegisterCode(String phoneNum) {
        model.sendSmsCode(phoneNum, new Listener<ZYRegisterBean>() {
            @Override
            public void onResult(ZYRegisterBean bean) {
                // The bean is handed over without checking its result, so the view must check
                // whether sending succeeded.
                view.onRegisterResult(bean);
            }

            @Override
            public void onError(String error) {
                // Failures give the view no callback at all; only this toast reports them.
                ToastUtils.showToast(error);
            }
        });
    }

    public void checkPhoneCode(String phoneNum, String phoneCode) {
        model.verifySmsCode(phoneNum, phoneCode, new Listener<ZYPhoneCodeBean>() {
            @Override
            public void onResult(ZYPhoneCodeBean bean) {
                // The verification verdict is left to the view, which reads it from the bean.
                view.onPhoneCodeResult(bean);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
            }
        });
    }
}
