/*
 * Service contract that fetches the user's collected items for the given eDirId, fourId and mode
 * as a ZYMyCollectionBean.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的收藏：接口
 */
public interface CollectionContract {

    interface CollectionService {
        void getMyCollection(String eDirId, String fourId, String mode, Listener<ZYMyCollectionBean> listener);
    }
}
