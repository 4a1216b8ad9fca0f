/*
 * Declares the contract for favourite lessons paged by class type and exam id, with a view that
 * has loading toggles, data, messages and errors.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 收藏的课时列表（按考试类别、班型分页）
 */
public interface FavoriteCourseContract {

    interface FavoriteCourseApi {
        /**
         * The presenter's loadClassCollection takes the same four ints in the same order, so it
         * can pass them straight through.
         */
        void loadFavoriteCourses(int classType, int examId, int pageIndex, int pageSize, Listener<ZYClassShouCangLieBaoBean> listener);
    }

    interface FavoriteCourseView {
        void showLoading();

        void hideLoading();

        void showData(ZYClassShouCangLieBaoBean bean);

        void showMessage(String msg);

        void showError(String msg);
    }

    interface Presenter {
        void loadClassCollection(int classType, int examId, int pageIndex, int pageSize);
    }
}
