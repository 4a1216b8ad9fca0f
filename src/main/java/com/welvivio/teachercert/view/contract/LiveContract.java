/*
 * Declares the live-room contract: LiveRoomApi loads a live list by public flag and subject, a
 * record by room id, and statistics by live id, all answering with ZYZhiBo. LiveView receives
 * loading toggles, data and messages, and each Presenter method matches one api call.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYZhiBo;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 直播间：直播列表、进入直播的记录、直播统计
 */
public interface LiveContract {

    interface LiveRoomApi {
        /**
         * Both ids are ints here, while the other two calls take string ids.
         */
        void getLiveList(int isGongKai, int sbjId, Listener<ZYZhiBo> listener);

        void getLiveRecord(String liveRoomId, Listener<ZYZhiBo> listener);

        void getLiveStatistics(String liveId, Listener<ZYZhiBo> listener);
    }

    /**
     * Adds no methods to LiveRoomApi; it is another name for the same contract.
     */
    interface Api extends LiveRoomApi {
    }

    interface LiveView {
        void showLoading();

        void hideLoading();

        void showData(ZYZhiBo bean);

        void showMessage(String message);

        void showError(String message);
    }

    interface Presenter {
        void loadLiveRoom(int isGongKai, int sbjId);

        void loadLiveRoomByKey(String liveRoomId);

        void loadLiveRoomByName(String liveId);
    }
}
