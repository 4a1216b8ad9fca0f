/*
 * Registration contract. RegisterApi creates an account from the user name, intentCode, bwclassId,
 * channel and password. PassWordView receives the ZYSettingPassWordBean result or a failure, which
 * may carry a second detail value.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYSettingPassWordBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 注册：设置账号密码
 */
public interface PassWordContract {

    interface RegisterApi {
        void registerAccount(String userName, String intentCode, String bwclassId, String channel, String password, Listener<ZYSettingPassWordBean> listener);
    }

    interface PassWordView {
        void onRegisterResult(ZYSettingPassWordBean bean);

        void onFailure(Object msg);

        void onFailureWithDetail(Object msg, Object lackTimes);
    }
}
