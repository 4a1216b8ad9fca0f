/*
 * Loads the signed-in user's profile for the "My" page, with the view's loading indicator shown
 * around the request. A reply with errCode "100" is shown as a message instead of as profile data.
 * Network failures go to onError.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.UserInfoFetcher;
import com.welvivio.teachercert.view.bean.ZYGetUserInfo;
import com.welvivio.teachercert.view.contract.MyContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的：取用户资料，登录失效（errCode 100）交给 showToast
 */
public class CardPresenter {
    private MyContract.MyView view;
    private MyContract.UserInfoApi model;

    public CardPresenter(MyContract.MyView view) {
        this.view = view;
        model = new UserInfoFetcher();
    }

    public void getUserInfo() {
        // The indicator is shown before the request, and both result paths call hideLoading first,
        // so it is cleared on success and on failure.
        view.showLoading();
        model.loadUserInfo(new Listener<ZYGetUserInfo>() {
            @Override
            public void onResult(ZYGetUserInfo bean) {
                view.hideLoading();
                // Only the exact string "100" takes this branch. Any other code, including null,
                // is treated as profile data and passed to showUserInfo.
                if (TextUtils.equals(bean.getErrCode(), "100")) {
                    view.showToast(bean.getErrMsg());
                } else {
                    view.showUserInfo(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
