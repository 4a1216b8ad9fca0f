/*
 * Password-reset contract. The service sets a new password from a user name, yanMa and the new
 * password. The view receives the ZYNewPassWordBean result, an error, or a two-value notice.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYNewPassWordBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 找回密码：设置新密码
 */
public interface PasswordResetContract {

    interface PasswordResetService {
        void changePassword(String userName, String yanMa, String password, Listener<ZYNewPassWordBean> listener);
    }

    interface PasswordResetView {
        void onPasswordResetResult(ZYNewPassWordBean bean);

        void onError(Object t);

        void onNotice(Object obj1, Object obj2);
    }
}
