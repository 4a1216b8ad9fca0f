/*
 * Switches the exam category. loadSubjects fetches and shows the list for an exam id, and
 * submitReplace saves the chosen class id as the user's preferred class. Load errors are shown as
 * a toast. A save succeeds only for a non-null bean whose result is not "false"; every other
 * outcome calls onFailed with 0.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.ClassRemoteSource;
import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.contract.ReplaceClassContract;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * 切换报考类别
 */
public class ReplaceClassPresenter {
    /**
     * From the live package's contract, while the model type comes from the contract package.
     */
    private com.welvivio.teachercert.view.live.ReplaceClassContract.ReplaceClassView view;
    private ReplaceClassContract.Model model;

    public ReplaceClassPresenter(com.welvivio.teachercert.view.live.ReplaceClassContract.ReplaceClassView view) {
        this.view = view;
        model = new ClassRemoteSource();
    }

    public void loadSubjects(String examId) {
        model.loadReplaceClassList(examId, new Listener<ZYHomeRePlaceClassBean>() {
            @Override
            public void onResult(ZYHomeRePlaceClassBean bean) {
                view.showSubjects(bean);
            }

            @Override
            public void onError(String error) {
                // A failed load reaches the user only as a toast; the view gets no callback.
                ToastUtils.showToast(error);
            }
        });
    }

    public void submitReplace(String classId) {
        model.setUserLikeClass(classId, new Listener<ZYInterestClassBean>() {
            @Override
            public void onResult(ZYInterestClassBean bean) {
                // For example, a bean with a null result passes, because TextUtils.equals(null,
                // "false") is false.
                if (bean != null && !TextUtils.equals(bean.getResult(), "false")) {
                    view.onReplaceSuccess(bean);
                } else {
                    // The same code 0 is sent here and on a request error, so the view cannot tell
                    // the two cases apart.
                    view.onFailed(0);
                }
            }

            @Override
            public void onError(String error) {
                view.onFailed(0);
            }
        });
    }
}
