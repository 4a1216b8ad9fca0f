/*
 * Serves the home page. It uploads stored click records, loads the subject list for an exam, and
 * fetches the unread message count. The three requests are independent and share one internally
 * created data source. attachContext is what triggers the upload, so the caller must supply a
 * Context for it.
 */
package com.welvivio.teachercert.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvivio.teachercert.api.HomeRemoteSource;
import com.welvivio.teachercert.view.bean.ZYEmptyBean;
import com.welvivio.teachercert.view.bean.ZYHomeBean;
import com.welvivio.teachercert.view.bean.ZYMessAgeCountBean;
import com.welvivio.teachercert.view.contract.MessageContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 首页：科目列表、未读消息数，进入首页时上传埋点记录
 */
public class HomePresenter {
    private MessageContract.View2 view;
    private MessageContract.Model model;

    public HomePresenter(MessageContract.View2 view) {
        this.view = view;
        model = new HomeRemoteSource();
    }

    public void attachContext(Context context) {
        // The context is passed only to the upload call and is not kept here.
        model.uploadClickRecords(context, new Listener<ZYEmptyBean>() {
            @Override
            public void onResult(ZYEmptyBean bean) {
                // A non-null bean counts as success unless Result is exactly "false", so a null
                // Result counts as success. On failure, ErrMsg is passed on, or null when no bean
                // arrived.
                if (bean != null && !TextUtils.equals(bean.getResult(), "false")) {
                    view.onUpdateSuccess(bean.getErrMsg());
                } else {
                    view.onUpdateFailed(bean == null ? null : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String error) {
                view.onUpdateFailed(error);
            }
        });
    }

    public void loadHomeData(String examId) {
        // showLoading is paired with hideLoading, which runs on both outcomes.
        view.showLoading();
        model.loadHomeData(examId, new Listener<ZYHomeBean>() {
            @Override
            public void onResult(ZYHomeBean bean) {
                view.hideLoading();
                view.showHomeData(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
            }
        });
    }

    public void loadMessageCount() {
        model.loadMessageCount(new Listener<ZYMessAgeCountBean>() {
            @Override
            public void onResult(ZYMessAgeCountBean bean) {
                // A null bean is dropped, so showMessageCount is only ever called with a non-null
                // bean.
                if (bean != null) {
                    view.showMessageCount(bean);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
