/*
 * Loads the city list for a province and saves the chosen city, passing each outcome to a
 * TownView. The presenter builds its own TownApi as the model, and each request reports back
 * through a Listener. Errors carry the tag "cities" or "keepCity" so the view can tell the two
 * requests apart.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.TownApi;
import com.welvivio.teachercert.view.bean.ZYKeepCityBean;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.live.TownContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 我的城市：加载城市、保存城市
 */
public class TownPresenter {
    private TownContract.TownView view;
    private TownContract.TownService model;

    public TownPresenter(TownContract.TownView view) {
        this.view = view;
        model = new TownApi();
    }

    public void loadCities(int provinceId) {
        // Only the city load announces a start; keepCity goes straight to the model without one.
        view.onRequestStart("cities");
        model.getCities(provinceId, new Listener<ZYMyTownBean>() {
            @Override
            public void onResult(ZYMyTownBean bean) {
                // Only a Result of exactly "false" counts as an error; any other value, null
                // included, goes on to show the list.
                if (TextUtils.equals(bean.getResult(), "false")) {
                    view.onRequestError("cities", bean.getErrMsg());
                } else {
                    view.showTownList(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.onRequestError("cities", error);
            }
        });
    }

    public void keepCity(int cityId) {
        model.saveCity(cityId, new Listener<ZYKeepCityBean>() {
            @Override
            public void onResult(ZYKeepCityBean bean) {
                view.showKeepCityResult(bean);
            }

            @Override
            public void onError(String error) {
                view.onRequestError("keepCity", error);
            }
        });
    }
}
