/*
 * Contract for the past exam paper list: Presenter loads by a string id, YearTopicApi reports a
 * ZYYearTopicBean through a Listener, and YearTopicView shows loading and data.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 历年真题试卷列表
 */
public interface YearTopicContract {

    interface YearTopicApi {
        void getYearTopicList(String fourId, Listener<ZYYearTopicBean> listener);
    }

    /**
     * Adds no methods; it is the same contract as YearTopicApi.
     */
    interface Api extends YearTopicApi {
    }

    interface YearTopicView {
        void showLoading();

        void hideLoading();

        void showData(ZYYearTopicBean bean);
    }

    interface Presenter {
        void loadYearTopics(String id);
    }
}
