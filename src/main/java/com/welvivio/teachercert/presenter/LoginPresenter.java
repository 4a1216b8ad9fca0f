/*
 * Sends the phone number and password to the login endpoint and hands the reply to the page. A
 * network failure shows a global toast instead of reaching the view, so onLoginResult is called
 * only when a reply arrives.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.LoginRemoteSource;
import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.contract.LoginView;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * 登录：结果原样交给页面，由页面判断 Result
 */
public class LoginPresenter {
    private LoginView.Callback view;
    private LoginView.Model model;

    public LoginPresenter(LoginView.Callback view) {
        this.view = view;
        model = new LoginRemoteSource();
    }

    public void login(String phone, String password) {
        model.login(phone, password, new Listener<ZYLoginBean>() {
            @Override
            public void onResult(ZYLoginBean bean) {
                view.onLoginResult(bean);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
            }
        });
    }
}
