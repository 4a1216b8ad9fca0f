/*
 * Callback reporting that the answer at a question index changed, with its answer text and mode.
 */
package com.welvivio.teachercert.view.listener;

/**
 * 作答变化：题目位置、当前答案、作答模式
 */
public interface AnswerChangeListener {

    void onAnswerChanged(int index, String answer, String type);
}
