/*
 * SMS code contract. RegisterModel sends a code to a phone and verifies a code against that phone.
 * PhoneCodeView gets each typed result plus generic one- and two-value hooks.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYPhoneCodeBean;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 短信验证码：重发、校验
 */
public interface PhoneCodeContract {

    interface RegisterModel {
        void sendSmsCode(String phone, Listener<ZYRegisterBean> listener);

        void verifySmsCode(String phone, String smsCode, Listener<ZYPhoneCodeBean> listener);
    }

    interface PhoneCodeView {
        void onRegisterResult(ZYRegisterBean bean);

        void onPhoneCodeResult(ZYPhoneCodeBean bean);

        void onGenericResult(Object model);

        void onGenericPairResult(Object modelA, Object modelB);
    }
}
