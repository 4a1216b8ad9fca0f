/*
 * Declares the callbacks of the favourites page: load start and finish, a message, a page change
 * by position, and the loaded bean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;

/**
 * 我的收藏：页面
 */
public interface CollectionContract {

    interface CollectionView {
        void onLoadStart();

        void onLoadFinish();

        void onMessage(String message);

        void onPageChanged(int position);

        void showCollections(ZYMyCollectionBean collectionBean);
    }
}
