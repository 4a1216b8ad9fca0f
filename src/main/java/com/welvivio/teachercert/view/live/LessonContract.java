/*
 * Callbacks for the player page's lesson list: loading show and hide, the loaded class type and
 * course, an index change, and toast text.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYCourse;

/**
 * 播放页课时列表：页面
 */
public interface LessonContract {

    interface LessonView {
        void showLoading();

        void hideLoading();

        void onLessonListLoaded(ZYClassTypeBean classTypeBean);

        void onCourseLoaded(ZYCourse course);

        void onIndexChanged(int from);

        //登录失效
        void showMessage(String msg);

        void showToast(String msg);
    }
}
