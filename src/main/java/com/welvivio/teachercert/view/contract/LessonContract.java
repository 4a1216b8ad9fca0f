/*
 * Declares the lesson-list calls: by class with a live flag, by lesson id within a source, and by
 * class without the flag.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYCourse;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 课时列表接口：按班级、按直播回放、按课时 id 所在页
 */
public interface LessonContract {

    interface LessonListApi {
        /**
         * This is the only call here that answers with ZYCourse; the other two answer with
         * ZYClassTypeBean.
         */
        void loadClassLessonList(boolean isZhiBo, int classId, int subjectId, int classType, int pageIndex, int pageSize, Listener<ZYCourse> listener);

        void loadLessonListByLessonId(String source, int id, int subjectId, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener);

        void loadClassLessonListByClass(int classId, int subjectId, int classType, int pageIndex, int pageSize, Listener<ZYClassTypeBean> listener);
    }
}
