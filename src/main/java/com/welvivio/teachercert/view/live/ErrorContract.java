/*
 * Service contract that fetches the user's wrong-answer list for eDirId, fourId and mode,
 * delivered as a ZYMyErrorBean.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的错题：接口
 */
public interface ErrorContract {

    interface ErrorService {
        void getMyErrors(String eDirId, String fourId, String mode, Listener<ZYMyErrorBean> httpResponse);
    }
}
