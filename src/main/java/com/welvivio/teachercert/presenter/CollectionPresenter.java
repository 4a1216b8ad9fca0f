/*
 * Loads the user's favorited questions, filtered by category, subject and practice mode. loadData
 * calls onLoadStart before the request. It calls onLoadFinish before either the list or the error
 * message, so the view clears its loading state first.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.MyCollectionApi;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.contract.CollectionContract;
import com.welvivio.teachercert.view.live.CollectionContract.CollectionService;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的收藏：按大类、科目、做题模式取收藏列表
 */
public class CollectionPresenter {
    private CollectionContract.CollectionView view;
    private CollectionService model;

    public CollectionPresenter(CollectionContract.CollectionView view) {
        this.view = view;
        model = new MyCollectionApi();
    }

    public void loadData(String erTitle, String siTitle, String key) {
        view.onLoadStart();
        // The three filter strings are passed through untouched. The bean goes to showCollections
        // without inspection, so the view must handle an empty or failed server reply.
        model.getMyCollection(erTitle, siTitle, key, new Listener<ZYMyCollectionBean>() {
            @Override
            public void onResult(ZYMyCollectionBean bean) {
                view.onLoadFinish();
                view.showCollections(bean);
            }

            @Override
            public void onError(String error) {
                view.onLoadFinish();
                view.onMessage(error);
            }
        });
    }
}
