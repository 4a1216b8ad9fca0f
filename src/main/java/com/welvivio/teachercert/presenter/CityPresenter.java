/*
 * Loads the province list for the city page and reports progress through view callbacks that are
 * keyed by request. Each callback carries the tag "provinces" so the view can tell which request
 * started or failed.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.ProvinceApi;
import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.live.MyCityContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的城市：加载省份
 */
public class CityPresenter {
    private MyCityContract.MyCityView view;
    private MyCityContract.ProvinceModel model;

    public CityPresenter(MyCityContract.MyCityView view) {
        this.view = view;
        model = new ProvinceApi();
    }

    public void loadProvinces() {
        view.onRequestStart("provinces");
        model.getProvinces(new Listener<ZYProvinceBean>() {
            @Override
            public void onResult(ZYProvinceBean bean) {
                // Only a Result of exactly "false" counts as failure here. "true", null or any
                // other value is shown as data.
                if (TextUtils.equals(bean.getResult(), "false")) {
                    view.onRequestError("provinces", bean.getErrMsg());
                } else {
                    view.showProvinceData(bean);
                }
            }

            @Override
            public void onError(String error) {
                // Network errors and server-side failures both go to onRequestError under the same
                // tag, so the view handles them alike.
                view.onRequestError("provinces", error);
            }
        });
    }
}
