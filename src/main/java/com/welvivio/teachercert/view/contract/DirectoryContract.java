/*
 * Declares the study-centre contract that loads the purchased exam categories by an int id and
 * passes the bean to a view with loading toggles.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学习中心：已购买的考试类别
 */
public interface DirectoryContract {

    interface DirectoryApi {
        void getSwitchDirectory(int examId, Listener<ZYSwitchDirectoryBean> listener);
    }

    interface StudyListView {
        void showLoading();

        void hideLoading();

        void showData(ZYSwitchDirectoryBean bean);
    }

    interface Presenter {
        void loadSwitchDirectory(int type);
    }
}
