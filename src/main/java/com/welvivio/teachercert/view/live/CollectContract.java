/*
 * Favorite toggle contract. FavoriteApi adds a favorite from several ids and removes one by
 * relation id, and both calls answer with ZYShouCan. CollectView receives the success or failure
 * result along with toast text.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课时收藏/取消收藏
 */
public interface CollectContract {

    interface FavoriteApi {
        void addTiWenFavorite(int classId, int knowledgeId, int fenLei, int editId, int yTypeId, Listener<ZYShouCan> listener);

        /**
         * Removal is keyed only by the relation id, not by the ids used when adding.
         */
        void removeTiWenFavorite(int relationId, Listener<ZYShouCan> listener);
    }

    interface CollectView {
        void onCollectSuccess(ZYShouCan shouCan);

        void onCollectFailed(ZYShouCan shouCan);

        void showToast(String msg);
    }
}
