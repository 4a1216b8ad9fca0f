/*
 * Adds and removes lesson favorites and reports the outcome to the page. Both operations share one
 * listener, so the callback alone does not tell the view which of the two requests produced the
 * result.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.FavoriteApiImpl;
import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.live.CollectContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课时收藏/取消收藏，Result 为 "true" 算成功
 */
public class CollectPresenter {
    private CollectContract.CollectView view;
    private CollectContract.FavoriteApi model;

    public CollectPresenter(CollectContract.CollectView view) {
        this.view = view;
        model = new FavoriteApiImpl();
    }

    public void addCollect(int lessonId, int classId, int fenLei, int eFourColumnId, int classType) {
        model.addTiWenFavorite(lessonId, classId, fenLei, eFourColumnId, classType, listener);
    }

    public void cancelCollect(int collectId) {
        model.removeTiWenFavorite(collectId, listener);
    }

    /**
     * The field is declared after the methods but initialized during construction, before the
     * constructor body runs. It is therefore ready by the time addCollect or cancelCollect is
     * first called.
     */
    private final Listener<ZYShouCan> listener = new Listener<ZYShouCan>() {
        @Override
        public void onResult(ZYShouCan bean) {
            // Calling equals on the literal tolerates a null Result, which then goes to
            // onCollectFailed.
            if ("true".equals(bean.getResult())) {
                view.onCollectSuccess(bean);
            } else {
                view.onCollectFailed(bean);
            }
        }

        @Override
        public void onError(String error) {
            view.showToast(error);
        }
    };
}
