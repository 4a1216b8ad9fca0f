/*
 * Declares the contract for a class type's lessons: two api calls with identical parameters both
 * answer with ZYClassTypeBean, and the presenter and view each offer a plain and an alternate
 * variant.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 班型下的课时列表（分页）
 */
public interface ClassLessonContract {

    interface ClassLessonApi {
        /**
         * Takes classType, subjectId, classId, pageIndex, pageSize in that order. pageIndex comes
         * before pageSize here, the reverse of ClassContract.getClassList, and five ints in a row
         * compile in any order.
         */
        void loadClassLessons(int classType, int subjectId, int classId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener);

        void loadClassLessonsByType(int classType, int subjectId, int classId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener);
    }

    interface ClassLessonView {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void showError(String msg);

        void showData(ZYClassTypeBean bean);

        void showAltData(ZYClassTypeBean bean);
    }

    interface Presenter {
        void loadClassType(int classType, int subjectId, int classId, int page, int pageSize);

        void loadClassTypeAlt(int classType, int subjectId, int classId, int page, int pageSize);
    }
}
