/*
 * Checks and records privacy-policy consent through PrivacyApi, keyed by user group id and auth
 * key. The view sees the policy only when the reply carries Data. The consent dialog is dismissed
 * only when the agreement is not reported as failed. Errors from either request leave the view
 * untouched.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.PrivacyApi;
import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.contract.HomeContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 隐私协议：查询是否已同意、提交同意
 */
public class PrivacyPresenter {
    private HomeContract.LoginView view;
    /**
     * The model type comes from the live package's HomeContract and the view type from the
     * contract package, so one of the two must be fully qualified.
     */
    private com.welvivio.teachercert.view.live.HomeContract.PrivacyModel model;

    public PrivacyPresenter(HomeContract.LoginView view) {
        this.view = view;
        model = new PrivacyApi();
    }

    public void getPrivacyPolicy(String userGroupId, String authKey) {
        model.getPrivacyPolicy(userGroupId, authKey, new Listener<ZYPrivacyPolicyBean>() {
            @Override
            public void onResult(ZYPrivacyPolicyBean bean) {
                // 页面直接读 Data.IsAgree，没有 Data 时不交给页面
                if (bean == null || bean.getData() == null) {
                    return;
                }
                view.showPrivacyPolicy(bean);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void agreePrivacy(String userGroupId, String authKey) {
        model.agreePrivacyPolicy(userGroupId, authKey, new Listener<ZYAgreePrivacyBean>() {
            @Override
            public void onResult(ZYAgreePrivacyBean bean) {
                // 同意成功才关闭弹窗
                if (bean != null && !TextUtils.equals(bean.getResult(), "false")) {
                    view.dismissPrivacyPolicy(bean);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
