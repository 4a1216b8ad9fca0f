/*
 * Loads a course catalog for one keshiid through CourseCatalogApi and hands the bean to a
 * CatalogView. The view's updateLoading is called once before the request and once more in
 * whichever callback runs. That gives the view two calls per load however it ends, and the bean
 * goes to showData unchecked.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.CourseCatalogApi;
import com.welvivio.teachercert.view.contract.ClassCatalogContract;
import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课目录
 */

public class ClassCatalogPresenter implements ClassCatalogContract.Presenter {
    private ClassCatalogContract.CatalogView view;
    private ClassCatalogContract.CatalogApi model;

    public ClassCatalogPresenter(ClassCatalogContract.CatalogView view) {
        this.view = view;
        model = new CourseCatalogApi();
    }

    @Override
    public void loadCatalog(int keshiid) {
        view.updateLoading();
        model.getCourseCatalog(keshiid,new Listener<ZYClassCatalogBean>() {
            @Override
            public void onResult(ZYClassCatalogBean bean) {
                view.updateLoading();
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                // On failure updateLoading is the only view call, and the error text is dropped.
                view.updateLoading();
            }
        });
    }
}
