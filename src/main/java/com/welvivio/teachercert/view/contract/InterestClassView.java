/*
 * Declares the call that sets a user's chosen exam category by mobile number, subject id and
 * category id, plus callbacks for that result and for untyped data.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 选择报考类别
 */
public interface InterestClassView {

    interface Model {
        void setUserLikeClassByMobile(String mobile, String subjectId, String liceClassId, Listener<ZYInterestClassBean> listener);
    }

    interface Callback {
        void onInterestClassResult(ZYInterestClassBean bean);

        void onDataLoaded(Object obj);

        void onDataLoadedWithExtra(Object obj, Object obj2);
    }
}
