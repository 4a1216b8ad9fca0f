/*
 * Callback that records an answer string for a QuestionsBean at a given position.
 */
package com.welvivio.teachercert.view.listener;

import com.welvivio.teachercert.view.bean.QuestionsBean;

/**
 * 选择题作答记录
 */
public interface AnswerRecorder {

    void recordAnswer(QuestionsBean question, int position, String answer);
}
