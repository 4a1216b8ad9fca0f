/*
 * Extends the catalog page callbacks from view.contract.ClassCatalogContract with a message
 * callback and a load-failure callback.
 */
package com.welvivio.teachercert.view.live;

/**
 * 课程目录页：与 view.contract.ClassCatalogContract 的页面回调相接
 */
public interface ClassCatalogContract {

    interface CatalogView extends com.welvivio.teachercert.view.contract.ClassCatalogContract.CatalogView {
        void onMessage(String msg);

        void onLoadFailed(String msg);
    }
}
