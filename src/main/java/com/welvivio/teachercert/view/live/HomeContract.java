/*
 * Privacy-policy model. It fetches the policy and records the user's agreement, both keyed by the
 * same user group id and auth key. Each call returns its own result bean type.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 隐私协议接口
 */
public interface HomeContract {

    interface PrivacyModel {
        void getPrivacyPolicy(String userGroupId, String userAuthKey, Listener<ZYPrivacyPolicyBean> listener);

        void agreePrivacyPolicy(String userGroupId, String userAuthKey, Listener<ZYAgreePrivacyBean> listener);
    }
}
