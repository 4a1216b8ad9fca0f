/*
 * Paging callback that scrolls to the next page after an answer and reports the answered position.
 */
package com.welvivio.teachercert.view.listener;

/**
 * 翻页回调：作答后翻到下一页，并通知作答位置
 */
public interface SubjectPageListener {

    void scrollToNextPage(int index);

    void notifyAnswerChanged(int bigIndex, int index, String subPosition, String sbjId);
}
