/*
 * Submits the exam categories the user chose, together with the user's phone number and user
 * group, and passes the server's reply to the page.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.InterestClassRemoteSource;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.contract.InterestClassView;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 提交选择的报考类别
 */
public class InterestClassPresenter {
    private InterestClassView.Callback view;
    private InterestClassView.Model model;

    public InterestClassPresenter(InterestClassView.Callback view) {
        this.view = view;
        model = new InterestClassRemoteSource();
    }

    public void submitInterestClass(String phoneNum, String userGroupId, String classId) {
        // The three values go to the API in the order phone, group, class. The reply reaches
        // onInterestClassResult without inspection, so the page judges success.
        model.setUserLikeClassByMobile(phoneNum, userGroupId, classId, new Listener<ZYInterestClassBean>() {
            @Override
            public void onResult(ZYInterestClassBean bean) {
                view.onInterestClassResult(bean);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
