/*
 * Paper-list service. One call filters by paper type, noNextLevel, subject and product; the other
 * lists the papers for a lesson id.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYPaper;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 试卷列表接口
 */
public interface PaperContract {

    interface PaperService {
        void getPaperList(int paperType, int noNextLevel, int subjectId, int productId, Listener<ZYPaper> paperListener);

        void getPaperListByLesson(int lessonId, Listener<ZYPaper> paperListener);
    }
}
