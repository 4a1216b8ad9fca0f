/*
 * Marker interface that lets the collection list page reuse FavoriteCourseContract's page
 * callbacks unchanged.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.contract.FavoriteCourseContract;

/**
 * 收藏列表页：与 FavoriteCourseContract 的页面回调相接
 */
public interface ClassCollectionContract {

    interface View extends FavoriteCourseContract.FavoriteCourseView {
    }
}
