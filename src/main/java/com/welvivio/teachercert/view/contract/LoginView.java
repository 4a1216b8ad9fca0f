/*
 * Declares the login call by user name and password and the callback that receives the login bean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 登录
 */
public interface LoginView {

    /**
     * Both credentials are plain strings passed straight to the implementation.
     */
    interface Model {
        void login(String userName, String password, Listener<ZYLoginBean> listener);
    }

    interface Callback {
        void onLoginResult(ZYLoginBean bean);
    }
}
