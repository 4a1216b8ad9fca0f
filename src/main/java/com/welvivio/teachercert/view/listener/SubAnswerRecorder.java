/*
 * Records an answer for a sub-question, passing both the parent QuestionsBean and its
 * SbjSubContentListBean.
 */
package com.welvivio.teachercert.view.listener;

import com.welvivio.teachercert.view.bean.QuestionsBean;

/**
 * 复合题小题作答记录
 */
public interface SubAnswerRecorder {

    void recordAnswer(QuestionsBean question, QuestionsBean.SbjSubContentListBean subQuestion, int position, String answer);
}
