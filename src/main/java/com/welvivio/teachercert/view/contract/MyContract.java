/*
 * Declares the profile contract, which loads the user's info with no arguments and passes it to a
 * view with loading toggles and error and toast callbacks.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYGetUserInfo;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的：用户资料
 */
public interface MyContract {

    interface UserInfoApi {
        void loadUserInfo(Listener<ZYGetUserInfo> listener);
    }

    interface MyView {
        void showLoading();

        void hideLoading();

        void onError(String msg);

        //登录失效时提示并回到登录页
        void showToast(String msg);

        void showUserInfo(ZYGetUserInfo getUserInfo);
    }
}
