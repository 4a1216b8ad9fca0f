/*
 * Declares the change-password contract: the api and the presenter take the old, new and confirm
 * strings in the same order, and the view receives loading toggles, the result bean, and untyped
 * success and progress callbacks.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYChangePasswordBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 修改密码
 */
public interface PasswordContract {

    interface PasswordApi {
        /**
         * Three strings in a row, so swapping new and confirm would still compile.
         */
        void updatePassword(String oldPassword, String newPassword, String confirmPassword, Listener<ZYChangePasswordBean> listener);
    }

    interface PasswordView {
        void showLoading();

        void hideLoading();

        void showData(ZYChangePasswordBean bean);

        void onRequestSuccess(Object msg);

        void onRequestProgress(Object totalBytes, Object progress);
    }

    interface Presenter {
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
