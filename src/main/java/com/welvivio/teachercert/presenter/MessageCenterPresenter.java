/*
 * Fetches notices page by page and marks an opened notice as read. getMessageList hides the
 * loading indicator on both outcomes but never shows it; showing it is left to the caller. Errors
 * from either request go to showMessage2.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.MessageRemoteSource;
import com.welvivio.teachercert.view.bean.InsertMessAgeBean;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.contract.MessageCenterContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 消息中心：分页取通知，点开的通知标记为已读
 */
public class MessageCenterPresenter {
    private MessageCenterContract.MessageCenterView view;
    private MessageCenterContract.Model model;

    public MessageCenterPresenter(MessageCenterContract.MessageCenterView view) {
        this.view = view;
        model = new MessageRemoteSource();
    }

    public void getMessageList(int page, int count) {
        // page and count are passed straight through. A null reply is dropped after the indicator
        // is hidden, which leaves the list unchanged.
        model.loadNoticeList(page, count, new Listener<ZYMessageCenterBean>() {
            @Override
            public void onResult(ZYMessageCenterBean bean) {
                view.hideLoading();
                if (bean != null) {
                    view.showMessageList(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showMessage2(error);
            }
        });
    }

    public void insertMessage(int tableId) {
        // tableId identifies the notice to mark. The reply goes to showInsertResult without
        // inspection.
        model.loadInsertMessage(tableId, new Listener<InsertMessAgeBean>() {
            @Override
            public void onResult(InsertMessAgeBean bean) {
                view.showInsertResult(bean);
            }

            @Override
            public void onError(String error) {
                view.showMessage2(error);
            }
        });
    }
}
