/*
 * Page callbacks for switching exam category: show the subject list, report a successful switch,
 * or report failure by an int code.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;

/**
 * 切换报考类别页面
 */
public interface ReplaceClassContract {

    interface ReplaceClassView {
        void showSubjects(ZYHomeRePlaceClassBean bean);

        void onReplaceSuccess(ZYInterestClassBean bean);

        void onFailed(int code);
    }
}
