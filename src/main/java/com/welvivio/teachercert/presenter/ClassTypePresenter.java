/*
 * Loads lessons for a biaoshi, keshi and kemu id with paging through ClassLessonFetcher, in two
 * variants. loadClassType calls loadClassLessons and ends in showData. loadClassTypeAlt calls
 * loadClassLessonsByType and ends in showAltData, so the view receives the two results through
 * separate methods. Both share the same loading and error handling.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.ClassLessonFetcher;
import com.welvivio.teachercert.view.contract.ClassLessonContract;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.response.Listener;

public class ClassTypePresenter implements ClassLessonContract.Presenter {
    private ClassLessonContract.ClassLessonView view;
    private ClassLessonContract.ClassLessonApi model;

    public ClassTypePresenter(ClassLessonContract.ClassLessonView view) {
        this.view = view;
        model = new ClassLessonFetcher();
    }

    @Override
    public void loadClassType(int biaoshi, int keshi, int kemu, int page, int pageSize) {
        view.showLoading();
        model.loadClassLessons(biaoshi, keshi, kemu, page, pageSize, new Listener<ZYClassTypeBean>() {
            @Override
            public void onResult(ZYClassTypeBean bean) {
                view.hideLoading();
                // errCode "100" is checked before errMsg, so its errMsg goes to showMessage even
                // when that message is non-empty. Otherwise a non-empty errMsg goes to showError.
                // Only a reply with neither set reaches showData.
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
                view.showError(error);
            }
        });
    }

    @Override
    public void loadClassTypeAlt(int biaoshi, int keshi, int kemu, int page, int pageSize) {
        view.showLoading();
        model.loadClassLessonsByType(biaoshi, keshi, kemu, page, pageSize, new Listener<ZYClassTypeBean>() {
            @Override
            public void onResult(ZYClassTypeBean bean) {
                view.hideLoading();
                if(bean.getErrCode() != null && bean.getErrCode().equals("100")){
                    view.showMessage(bean.getErrMsg());
                }else if(bean.getErrMsg()!=null &&!TextUtils.isEmpty(bean.getErrMsg())){
                    view.showError(bean.getErrMsg());
                }else {
                    view.showAltData(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                // Listener failures reach showError directly with the listener's text, after
                // loading is hidden.
                view.showError(error);
            }
        });
    }

}
