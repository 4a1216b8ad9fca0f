/*
 * Fetches a page of favorite courses through FavoriteCourseListFetcher and routes the reply to a
 * FavoriteCourseView. Loading is shown before the call and hidden first in both callbacks. The
 * bean's error fields then pick exactly one of showMessage, showError or showData.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.FavoriteCourseListFetcher;
import com.welvivio.teachercert.view.contract.FavoriteCourseContract;
import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.response.Listener;

public class ClassCollectionPresenter implements FavoriteCourseContract.Presenter {
    private FavoriteCourseContract.FavoriteCourseView view;
    private FavoriteCourseContract.FavoriteCourseApi model;

    public ClassCollectionPresenter(FavoriteCourseContract.FavoriteCourseView view) {
        this.view = view;
        model = new FavoriteCourseListFetcher();
    }
    /**
     * Loads a page of favorite courses. classType, examId, pageIndex and pageSize are passed through
     * as given.
     */
    @Override
    public void loadClassCollection(int classType, int examId,int pageIndex,int pageSize) {
         view.showLoading();
         model.loadFavoriteCourses(classType, examId,pageIndex,pageSize,new Listener<ZYClassShouCangLieBaoBean>() {
            @Override
            public void onResult(ZYClassShouCangLieBaoBean bean) {
                view.hideLoading();
                // Order matters here: errCode "100" wins even when errMsg is set, so errCode "100"
                // with errMsg "x" gives showMessage("x"). Any other code with a non-empty errMsg
                // gives showError("x"). A reply with null errCode and null errMsg falls through to
                // showData.
                if(bean.getErrCode() != null && bean.getErrCode().equals("100")){
                    view.showMessage(bean.getErrMsg());
                }else if(bean.getErrMsg()!=null &&!TextUtils.isEmpty(bean.getErrMsg())){
                    view.showError(bean.getErrMsg());
                }else {
                    view.showData(bean);
                }
            }
            @Override
            public void onError(String error) {
                view.hideLoading();
                // Failures reported by the listener also reach showError, with the listener's own
                // text.
                view.showError(error);
            }
        });
    }
}
