/*
 * Lists open classes and lets the user reserve or cancel a seat in a live class. Every method
 * shows the loading indicator first and hides it on both outcomes. Network errors go to showError,
 * while the server's replies to reserve and cancel are forwarded whole.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.LiveClassApi;
import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.live.OpenClassContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 公开课：列表、预约、取消预约
 */
public class LiveClassPresenter {
    private OpenClassContract.OpenClassView view;
    private OpenClassContract.OpenClassService model;

    public LiveClassPresenter(OpenClassContract.OpenClassView view) {
        this.view = view;
        model = new LiveClassApi();
    }

    public void loadOpenClasses() {
        view.showLoading();
        model.getOpenClasses(new Listener<ZYOpenClassBean>() {
            @Override
            public void onResult(ZYOpenClassBean bean) {
                // A non-empty ErrMsg marks the list reply as failed, and the message is shown
                // instead of the list.
                if (!TextUtils.isEmpty(bean.getErrMsg())) {
                    view.showMessage(bean.getErrMsg());
                } else {
                    view.onOpenClassLoaded(bean);
                }
                // Here hideLoading runs after the data is delivered, whereas the other handlers
                // hide the indicator first. A view that reacts to hideLoading therefore sees the
                // list already in place.
                view.hideLoading();
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    public void applyZhiBo(int liveClassId) {
        view.showLoading();
        // Reserve and cancel both take the live class id. Their replies use different bean types
        // and different view callbacks, so the view can tell them apart.
        model.applyLiveClass(liveClassId, new Listener<ZYZhiBoApplyBean>() {
            @Override
            public void onResult(ZYZhiBoApplyBean bean) {
                view.hideLoading();
                view.onZhiBoApplyResult(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    public void cancelZhiBoApply(int liveClassId) {
        view.showLoading();
        model.cancelLiveClass(liveClassId, new Listener<ZYZhiBoCancel>() {
            @Override
            public void onResult(ZYZhiBoCancel bean) {
                view.hideLoading();
                view.onZhiBoCancelResult(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
