/*
 * Drives live-class screens through LiveApi: the calendar, reserving and cancelling a class by
 * classbiaoshi, and the people count for a live class. Each method shows loading, calls one
 * LiveApi method and reports through one CalendarView. Every onError hides loading and shows the
 * error text. Only the calendar inspects the reply's error fields; the other three pass their
 * beans straight to showData.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.LiveApi;
import com.welvivio.teachercert.view.contract.CalendarContract;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.response.Listener;

public class LivePresenter implements CalendarContract.Presenter {
    private CalendarContract.CalendarApi model;
    private CalendarContract.CalendarView view;

    public LivePresenter(CalendarContract.CalendarView view) {
        this.view = view;
        model = new LiveApi();
    }

    @Override
    public void loadLiveCalendar() {
        view.showLoading();
        model.getLiveCalendar(new Listener<ZYZhiBoCalendarBean>() {
            @Override
            public void onResult(ZYZhiBoCalendarBean bean) {
                // Both error branches use showMessage here, not showError. For example, errCode
                // "200" with errMsg "x" shows "x" as a message, the same as errCode "100" would.
                // Only a reply with neither field set reaches showData.
                if(bean.getErrCode() != null && bean.getErrCode().equals("100")){
                    view.showMessage(bean.getErrMsg());
                }else if(bean.getErrMsg()!=null &&!TextUtils.isEmpty(bean.getErrMsg())){
                    view.showMessage(bean.getErrMsg());
                }else {
                    view.showData(bean);
                }
                // hideLoading runs after the branch, so loading is still shown while showMessage
                // or showData runs.
                view.hideLoading();
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadLiveApply(int classbiaoshi) {
        view.showLoading();
        // Reserve and cancel take the same classbiaoshi; their results arrive as ZYZhiBoApplyBean
        // and ZYZhiBoCancel, both through showData.
        model.reserveLive(classbiaoshi,new Listener<ZYZhiBoApplyBean>() {
            @Override
            public void onResult(ZYZhiBoApplyBean bean) {
                view.hideLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadLiveCancel(int classbiaoshi) {
        view.showLoading();
        model.cancelLiveReservation(classbiaoshi,new Listener<ZYZhiBoCancel>() {
            @Override
            public void onResult(ZYZhiBoCancel bean) {
                view.hideLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadLivePeopleNum(int liveClassId) {
        view.showLoading();
        // The count bean goes to showData without any errCode or errMsg check.
        model.getLivePeopleCount(liveClassId,new Listener<ZYZhiBoPeopleNumBean>() {
            @Override
            public void onResult(ZYZhiBoPeopleNumBean bean) {
                view.hideLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
