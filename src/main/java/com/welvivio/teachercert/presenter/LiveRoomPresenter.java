/*
 * Loads live-room data through LiveRoomApi in three ways, all returning ZYZhiBo to one LiveView: a
 * list by biaoshi and subject id, a record by key, and statistics by live id. Every reply is
 * checked for errCode "100" and then for a non-empty errMsg before showData. The list call shows
 * loading; the key and name calls do not, yet all their callbacks call hideLoading.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.LiveRoomApi;
import com.welvivio.teachercert.view.contract.LiveContract;
import com.welvivio.teachercert.view.bean.ZYZhiBo;
import com.welvivio.teachercert.view.response.Listener;

public class LiveRoomPresenter implements LiveContract.Presenter{
    private LiveContract.LiveView view;
    private LiveContract.LiveRoomApi model;

    public LiveRoomPresenter(LiveContract.LiveView view) {
        this.view = view;
        model = new LiveRoomApi();
    }

    @Override
    public void loadLiveRoom(int biaoshi, int sbjId) {
        view.showLoading();
        model.getLiveList(biaoshi,sbjId,new Listener<ZYZhiBo>() {
            @Override
            public void onResult(ZYZhiBo bo) {
                // In the list call both error branches go to showMessage, so errCode "100" and any
                // other non-empty errMsg look the same to the view. The other two methods send the
                // second case to showError.
                if(bo.getErrCode() != null && bo.getErrCode().equals("100")){
                    view.showMessage(bo.getErrMsg());
                }else if(bo.getErrMsg()!=null &&!TextUtils.isEmpty(bo.getErrMsg())){
                    view.showMessage(bo.getErrMsg());
                }else {
                    view.showData(bo);
                }
                // Loading is hidden after the view update here, whereas the other two methods hide
                // it first.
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
    public void loadLiveRoomByKey(String keyBiaosHi) {
        // No showLoading precedes this request, though both callbacks call hideLoading.
        model.getLiveRecord(keyBiaosHi,new Listener<ZYZhiBo>() {
            @Override
            public void onResult(ZYZhiBo bo) {
                view.hideLoading();
                if(bo.getErrCode() != null && bo.getErrCode().equals("100")){
                    view.showMessage(bo.getErrMsg());
                }else if(bo.getErrMsg()!=null &&!TextUtils.isEmpty(bo.getErrMsg())){
                    view.showError(bo.getErrMsg());
                }else {
                    view.showData(bo);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadLiveRoomByName(String liveId) {
        // The liveId is passed to getLiveStatistics; reply handling matches loadLiveRoomByKey case
        // for case.
        model.getLiveStatistics(liveId,new Listener<ZYZhiBo>() {
            @Override
            public void onResult(ZYZhiBo bo) {
                view.hideLoading();
                if(bo.getErrCode() != null && bo.getErrCode().equals("100")){
                    view.showMessage(bo.getErrMsg());
                }else if(bo.getErrMsg()!=null &&!TextUtils.isEmpty(bo.getErrMsg())){
                    view.showError(bo.getErrMsg());
                }else {
                    view.showData(bo);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
