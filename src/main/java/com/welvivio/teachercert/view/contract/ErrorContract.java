/*
 * Declares the callbacks of the wrong-answers page: load start and finish, a message, a page
 * change by position, and the loaded bean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYMyErrorBean;

/**
 * 我的错题：页面
 */
public interface ErrorContract {

    interface ErrorView {
        void onLoadStart();

        void onLoadFinish();

        void onMessage(String message);

        void onPageChanged(int position);

        void showErrors(ZYMyErrorBean errorBean);
    }
}
