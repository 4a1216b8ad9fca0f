/*
 * Declares the callbacks for registration and password recovery. AuthApi takes a phone number or a
 * username and reports the server bean to a Listener. RegisterView receives either typed result,
 * or untyped generic models.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.bean.ZYResetPasswordsBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 注册 / 找回密码：获取验证码
 */
public interface RegisterContract {

    interface AuthApi {
        void sendSmsCode(String phoneNumber, Listener<ZYRegisterBean> listener);

        void getAuthKey(String username, Listener<ZYResetPasswordsBean> listener);
    }

    interface RegisterView {
        void onRegisterResult(ZYRegisterBean bean);

        void onResetPasswordResult(ZYResetPasswordsBean bean);

        void onGenericResult(Object model);

        void onGenericPairResult(Object modelA, Object modelB);
    }
}
