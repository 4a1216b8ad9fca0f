/*
 * Class-type contract. ClassTypeApi loads the class-type labels as a ZYAskQuestionLabel.
 * ClassTypeView adds nothing to ClassLessonContract's lesson-page callbacks and inherits them as
 * they are.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYAskQuestionLabel;
import com.welvivio.teachercert.view.contract.ClassLessonContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 班型：班型标签接口、班型课时页面
 */
public interface ClassTypeContract {

    interface ClassTypeApi {
        void loadClassTypes(Listener<ZYAskQuestionLabel> listener);
    }

    interface ClassTypeView extends ClassLessonContract.ClassLessonView {
    }
}
