/*
 * Callback receiving the latest answered position: big-question, small-question, sub-page and
 * question id.
 */
package com.welvivio.teachercert.view.listener;

/**
 * 答题位置回调：大题序号、小题序号、子页位置、小题id
 */
public interface AnswerListener {

    void updateLatestAnswer(int bigIndex, int index, String subPosition, String sbjId);
}
