/*
 * Declares the course-catalog contract, which fetches a package's catalog by id and hands the bean
 * to a view that toggles its loading state around the request.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课程目录：套餐下的班型与课时
 */
public interface ClassCatalogContract {

    interface CatalogApi {
        void getCourseCatalog(int packageId, Listener<ZYClassCatalogBean> listener);
    }

    interface CatalogView {
        //请求前后各调一次
        void updateLoading();

        void showData(ZYClassCatalogBean bean);
    }

    interface Presenter {
        void loadCatalog(int packageId);
    }
}
