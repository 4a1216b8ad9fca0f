/*
 * Declares the home-page contract: Model loads subjects by subject id, fetches the unread count,
 * and uploads click records with a Context. View2 receives loading toggles, both beans, an int
 * error code, and update success or failure strings.
 */
package com.welvivio.teachercert.view.contract;

import android.content.Context;

import com.welvivio.teachercert.view.bean.ZYEmptyBean;
import com.welvivio.teachercert.view.bean.ZYHomeBean;
import com.welvivio.teachercert.view.bean.ZYMessAgeCountBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 首页：科目列表、未读消息数、埋点上传
 */
public interface MessageContract {

    interface Model {
        void loadHomeData(String mSubjectID, Listener<ZYHomeBean> listener);

        void loadMessageCount(Listener<ZYMessAgeCountBean> listener);

        /**
         * This is the only call here that needs a Context, and it answers with ZYEmptyBean.
         */
        void uploadClickRecords(Context context, Listener<ZYEmptyBean> listener);
    }

    interface View2 {
        void showLoading();

        void hideLoading();

        void showHomeData(ZYHomeBean bean);

        void showMessageCount(ZYMessAgeCountBean bean);

        /**
         * Receives an int code, not a message string.
         */
        void onErrorCode(int code);

        void onUpdateSuccess(String s);

        void onUpdateFailed(String s);
    }
}
