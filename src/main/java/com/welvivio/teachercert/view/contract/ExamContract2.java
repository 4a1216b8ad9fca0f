/*
 * Declares the exam page's paper-delete call by paper id and a view, built on BaseView, that
 * receives the delete result.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.bean.ZYDeleteAppPaperBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 答题页：试卷、答案、收藏结果，删除试卷
 */
public interface ExamContract2 {

    interface AppPaperDeleteApi {
        void deleteAppPaper(int paperId, Listener<ZYDeleteAppPaperBean> listener);
    }

    interface ExamView extends BaseView {
        void onDeletePaper(ZYDeleteAppPaperBean bean);
    }
}
