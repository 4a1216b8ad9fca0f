/*
 * Contract for review-video counts: VideoApi fetches a ZYVideoShenTiBean either by type alone or
 * by type, zhuanFaTypeId and state, and Presenter has a matching load method for each form.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 审题视频：点赞数、转发数
 */
public interface VideoContract {

    interface VideoApi {
        void getVideoCount(int typeId, Listener<ZYVideoShenTiBean> listener);

        void getVideoCountByState(int typeId, int zhuanFaTypeId, int state, Listener<ZYVideoShenTiBean> listener);
    }

    /**
     * Adds no methods, so it is the same contract as VideoApi under a second name.
     */
    interface Api extends VideoApi {
    }

    interface VideoView {
        void showLoading();

        void hideLoading();

        void showData(ZYVideoShenTiBean bean);
    }

    /**
     * Adds two failure callbacks, taking one or two untyped objects, to the loading and data
     * callbacks of VideoView.
     */
    interface VideoContractView extends VideoView {
        void onFailure(Object error);

        void onFailure(Object data, Object data2);
    }

    interface Presenter {
        void loadVideo(int type);

        void loadVideoByState(int typeId, int zhuanFaTypeId, int state);
    }
}
