/*
 * Declares the callbacks of the practice-records page: loading end, an error, an item update by
 * position, and the loaded bean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;

/**
 * 做题记录：页面
 */
public interface RecordsContract {

    interface RecordsView {
        void hideLoading();

        void onError(String msg);

        void onItemUpdated(int position);

        void showRecords(ZYMyRecordsBean records);
    }
}
