/*
 * API contract for the ask-a-question screen. loadClassList fetches the selectable exams and
 * subjects, and saveUserQuestion submits a question with optional images, chosen ids, type ids,
 * title and content. Both calls report through a Listener of ZYAskQuestion.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYAskQuestion;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;
import java.util.Map;

/**
 * 提问：可选的考试与科目，提交问题（可带图片）
 */
public interface AskQuestionContract {

    interface AskQuestionApi {
        void loadClassList(Listener<ZYAskQuestion> listener);

        void saveUserQuestion(List<String> gradeAndClassIds, List<Map<String, String>> imgData, int classTypeId, int classId,
                              int tiWenTypeId, String title, String content, Listener<ZYAskQuestion> listener);
    }
}
