/*
 * Contract for the exam-category directory: Presenter starts the load, the APIs deliver a
 * ZYSwitchDirectoryBean through a Listener, and DirectoryView shows loading and data.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 考试类别目录：已购类别、收藏课程的类别
 */
public interface SwitchDirectoryContract {

    /**
     * An implementation must provide the DirectoryContract.DirectoryApi methods as well as
     * getSwitchDirectory by exam id.
     */
    interface Api extends DirectoryContract.DirectoryApi {
        void getSwitchDirectory(int examId, Listener<ZYSwitchDirectoryBean> listener);
    }

    //收藏课程的类别
    interface SwitchDirectoryApi {
        void loadSwitchDirectory(Listener<ZYSwitchDirectoryBean> listener);
    }

    interface DirectoryView {
        void showLoading();

        void hideLoading();

        void showData(ZYSwitchDirectoryBean bean);
    }

    interface Presenter {
        void loadDirectory();
    }
}
