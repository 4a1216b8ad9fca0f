/*
 * My-city contract. ProvinceModel fetches the province list as a ZYProvinceBean. MyCityView gets
 * request start, request error and state-change notices, plus the province data to display.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的城市：省份列表
 */
public interface MyCityContract {

    interface ProvinceModel {
        void getProvinces(Listener<ZYProvinceBean> listener);
    }

    interface MyCityView {
        void onRequestStart(Object tag);

        void onRequestError(Object tag, Object ex);

        void onStateChanged(int from);

        void showProvinceData(ZYProvinceBean province);
    }
}
