/*
 * Completes registration by sending the phone number, SMS code, preferred class, channel code and
 * password to RegisterApiImpl. The reply bean goes to onRegisterResult and error text goes to
 * onFailure.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.RegisterApiImpl;
import com.welvivio.teachercert.view.bean.ZYSettingPassWordBean;
import com.welvivio.teachercert.view.live.PassWordContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 注册：提交手机号、验证码和密码
 */
public class SettingPresenter {
    private PassWordContract.PassWordView view;
    private PassWordContract.RegisterApi model;

    public SettingPresenter(PassWordContract.PassWordView view) {
        this.view = view;
        model = new RegisterApiImpl();
    }

    public void register(String phoneNum, String phoneCode, String likeClass, String channelCode, String password) {
        // The bean is not inspected here, so a rejected registration still arrives through
        // onRegisterResult and the view must check it.
        model.registerAccount(phoneNum, phoneCode, likeClass, channelCode, password, new Listener<ZYSettingPassWordBean>() {
            @Override
            public void onResult(ZYSettingPassWordBean bean) {
                view.onRegisterResult(bean);
            }

            @Override
            public void onError(String error) {
                view.onFailure(error);
            }
        });
    }
}
