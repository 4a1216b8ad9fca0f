/*
 * Declares the live-calendar contract: CalendarApi fetches the calendar and reserves, cancels or
 * counts a live class by id, and each call answers through a Listener typed to its own response
 * bean. CalendarView receives loading toggles, each kind of response, and messages, while
 * Presenter exposes one method per api call that takes only the id.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 直播日历（专属直播）：列表、预约、取消预约、进入直播时记人数
 */
public interface CalendarContract {

    interface CalendarApi {
        void getLiveCalendar(Listener<ZYZhiBoCalendarBean> listener);

        void reserveLive(int liveClassId, Listener<ZYZhiBoApplyBean> listener);

        void cancelLiveReservation(int liveClassId, Listener<ZYZhiBoCancel> listener);

        void getLivePeopleCount(int liveClassId, Listener<ZYZhiBoPeopleNumBean> listener);
    }

    /**
     * Adds no methods to CalendarApi; it is another name for the same contract.
     */
    interface Api extends CalendarApi {
    }

    interface CalendarView {
        void showLoading();

        void hideLoading();

        /**
         * showData is overloaded by bean type, so the overload is chosen from the argument's
         * static type, and a bare null argument would be ambiguous without a cast.
         */
        void showData(ZYZhiBoCalendarBean bean);

        void showData(ZYZhiBoApplyBean bean);

        void showData(ZYZhiBoCancel bean);

        void showData(ZYZhiBoPeopleNumBean bean);

        void showMessage(String message);

        void showError(String message);
    }

    interface Presenter {
        void loadLiveCalendar();

        void loadLiveApply(int liveClassId);

        void loadLiveCancel(int liveClassId);

        void loadLivePeopleNum(int liveClassId);
    }
}
