/*
 * Extends the login result callback with failure and error callbacks that take untyped values.
 */
package com.welvivio.teachercert.view.contract;

/**
 * 登录页
 */
public interface LoginContract {

    interface LoginResultView extends LoginView.Callback {
        void onFailure(Object msg);

        void onError(Object msg, Object errorMsg);
    }
}
