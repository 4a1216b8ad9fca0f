/*
 * Declares the message-centre contract, which loads a notice page by page number and count and
 * records a message by id, plus a view that shows both results, a message and a loading end.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.InsertMessAgeBean;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 消息中心：通知列表、标记已读
 */
public interface MessageCenterContract {

    interface Model {
        /**
         * page and count are both ints, so their order is not checked by the compiler.
         */
        void loadNoticeList(int page, int count, Listener<ZYMessageCenterBean> listener);

        void loadInsertMessage(int insertId, Listener<InsertMessAgeBean> listener);
    }

    interface MessageCenterView {
        void showMessageList(ZYMessageCenterBean bean);

        void showInsertResult(InsertMessAgeBean bean);

        void showMessage2(String message);

        void hideLoading();
    }
}
