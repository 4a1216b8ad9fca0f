/*
 * Answer-sheet click callback giving the question together with its outer and inner positions.
 */
package com.welvivio.teachercert.view.listener;

import com.welvivio.teachercert.view.bean.QuestionsBean;

/**
 * 答题卡点击：题目、大题位置、小题位置
 */
public interface OnQuestionClickListener {

    void onQuestionClick(QuestionsBean question, int position, int smallPosition);
}
