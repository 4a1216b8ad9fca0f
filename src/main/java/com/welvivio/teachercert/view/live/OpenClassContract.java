/*
 * Open-class contract. OpenClassService lists open classes and applies for or cancels a live class
 * by its int id, each call with its own result bean. OpenClassView mirrors this with one result
 * callback per call, plus loading, message and error hooks.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 公开课：列表、预约、取消预约
 */
public interface OpenClassContract {

    interface OpenClassService {
        void getOpenClasses(Listener<ZYOpenClassBean> listener);

        void applyLiveClass(int liveClassId, Listener<ZYZhiBoApplyBean> listener);

        /**
         * Takes the same liveClassId that applyLiveClass used, undoing that application.
         */
        void cancelLiveClass(int liveClassId, Listener<ZYZhiBoCancel> listener);
    }

    interface OpenClassView {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showError(String message);

        void onOpenClassLoaded(ZYOpenClassBean bean);

        void onZhiBoApplyResult(ZYZhiBoApplyBean bean);

        void onZhiBoCancelResult(ZYZhiBoCancel bean);
    }
}
