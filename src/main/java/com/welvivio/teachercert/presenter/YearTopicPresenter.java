/*
 * Loads the year-topic list for a string id through YearTopicApi and passes the bean to a
 * YearTopicView. Loading is shown before the request and hidden in both callbacks. The bean is not
 * checked for error fields, and a failure's text is not passed on.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.YearTopicApi;
import com.welvivio.teachercert.view.contract.YearTopicContract;
import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.response.Listener;

public class YearTopicPresenter implements YearTopicContract.Presenter {
    private YearTopicContract.YearTopicApi model;
    private YearTopicContract.YearTopicView view;

    public YearTopicPresenter(YearTopicContract.YearTopicView view) {
        this.view = view;
        model = new YearTopicApi();
    }

    @Override
    public void loadYearTopics(String id) {
        view.showLoading();
        model.getYearTopicList(id,new Listener<ZYYearTopicBean>() {
            @Override
            public void onResult(ZYYearTopicBean bean) {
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
