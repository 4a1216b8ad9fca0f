/*
 * Declares the paged course-list contract: ClassApi fetches one page by size and index, the
 * presenter takes the same pair, and ClassView receives loading toggles, data, messages and
 * toasts.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课程页：分页的课程套餐列表
 */
public interface ClassContract {

    /**
     * pageSize comes before pageIndex here, and a swapped pair of ints would still compile.
     */
    interface ClassApi {
        void getClassList(int pageSize, int pageIndex, Listener<ZYClassBean> listener);
    }

    interface ClassView {
        void showLoading();

        void hideLoading();

        void showData(ZYClassBean bean);

        void showMessage(String message);

        void showToast(String message);
    }

    interface Presenter {
        void loadClasses(int pageSize, int pageIndex);
    }
}
