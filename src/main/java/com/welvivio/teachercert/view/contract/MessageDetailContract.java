/*
 * Declares the call that loads a message's details by a string id and answers through a Listener.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYMessageDetailBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 消息详情
 */
public interface MessageDetailContract {

    interface Model {
        void loadMessageDetail(String userId, Listener<ZYMessageDetailBean> listener);
    }
}
