/*
 * Declares the privacy-policy callbacks shared by the login and home pages: show the policy bean,
 * and dismiss it with the agree result.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;

/**
 * 隐私协议弹窗（登录页、首页共用）
 */
public interface HomeContract {

    interface LoginView {
        void showPrivacyPolicy(ZYPrivacyPolicyBean bean);

        void dismissPrivacyPolicy(ZYAgreePrivacyBean bean);
    }
}
