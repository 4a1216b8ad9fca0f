/*
 * Loads ZYVideoShenTiBean data through VideoApi in two forms: by a type, or by typeId,
 * zhuanFaTypeId and state. Each bean is passed unchecked to a VideoView. Both callbacks of each
 * request hide loading, and failures reach the view only that way.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.VideoApi;
import com.welvivio.teachercert.view.contract.VideoContract;
import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.response.Listener;

public class VideoPresenter implements VideoContract.Presenter{

    private VideoContract.VideoApi model;
    private VideoContract.VideoView view;

    public VideoPresenter(VideoContract.VideoView view) {
        this.view = view;
        model = new VideoApi();
    }
    @Override
    public void loadVideo(int type) {
        view.showLoading();;
        model.getVideoCount(type,new Listener<ZYVideoShenTiBean>(){
            @Override
            public void onResult(ZYVideoShenTiBean bean) {
                view.hideLoading();
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                view.hideLoading();
            }
        });
    }
    @Override
    public void loadVideoByState(int typeId, int zhuanFaTypeId, int state) {
        // Unlike loadVideo, this request makes no showLoading call before starting, though its
        // callbacks still call hideLoading.
        model.getVideoCountByState(typeId,zhuanFaTypeId,state,new Listener<ZYVideoShenTiBean>(){
            @Override
            public void onResult(ZYVideoShenTiBean bean) {
                view.hideLoading();
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                view.hideLoading();
            }
        });
    }
}
