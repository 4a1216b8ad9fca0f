/*
 * Extends the past-papers page view from the view.contract package with callbacks for loaded data,
 * data plus an extra object, and page changes.
 */
package com.welvivio.teachercert.view.live;

/**
 * 历年真题页：与 view.contract.YearTopicContract 的页面回调相接
 */
public interface YearTopicContract {

    interface YearTopicView extends com.welvivio.teachercert.view.contract.YearTopicContract.YearTopicView {
        void onDataLoaded(Object data);

        void onDataLoadedWithExtra(Object data, Object extra);

        void onPageChanged(int position);
    }
}
