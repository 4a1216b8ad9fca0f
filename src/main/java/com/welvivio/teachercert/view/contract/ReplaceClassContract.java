/*
 * Declares the category-switch model, which loads the category list for a string exam id and
 * submits the chosen class id, each answering through a typed Listener.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 切换报考类别：类别列表、提交选择
 */
public interface ReplaceClassContract {

    interface Model {
        void loadReplaceClassList(String examId, Listener<ZYHomeRePlaceClassBean> listener);

        void setUserLikeClass(String classId, Listener<ZYInterestClassBean> listener);
    }
}
