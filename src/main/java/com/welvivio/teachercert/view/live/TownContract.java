/*
 * TownService lists the cities of a province id and saves a chosen city id, each through a
 * Listener. TownView gets request start and error notices keyed by a tag, state changes, and both
 * result beans.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYKeepCityBean;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的城市：某省的城市列表、保存所选城市
 */
public interface TownContract {

    interface TownService {
        void getCities(int ProvinceId, Listener<ZYMyTownBean> listener);

        void saveCity(int cityId, Listener<ZYKeepCityBean> listener);
    }

    interface TownView {
        void onRequestStart(Object tag);

        void onRequestError(Object tag, Object ex);

        void onStateChanged(int from);

        void showTownList(ZYMyTownBean bean);

        void showKeepCityResult(ZYKeepCityBean bean);
    }
}
