/*
 * Study-center requests that each answer through a Listener: one fetches the last-studied
 * courseware and site settings, the other the class types under a category id.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 学习中心：接口
 */
public interface StudyContract {

    interface StudyApi {
        //上次学习的课件与站点设置
        void loadStudyTime(Listener<ZYStudyBean> listener);

        //某考试类别下的班型
        void loadCourseList(int typeId, Listener<ZYStudyListBean> listener);
    }
}
