/*
 * Contract for checking app updates: UpdateApi returns a full UpdateInfo through a Listener, while
 * UpdateView receives only its nested ResultDataBean.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.UpdateInfo;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 检查版本更新
 */
public interface UpdateContract {

    interface UpdateApi {
        void getAppUpdate(Listener<UpdateInfo> listener);
    }

    interface UpdateView {
        void onCheckResult(UpdateInfo.ResultDataBean updateInfo);
    }

    interface Presenter {
        void checkUpdate();
    }
}
