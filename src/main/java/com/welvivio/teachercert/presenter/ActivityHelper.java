/*
 * Holds the exam page callback that is handed to its constructor, in a private field.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.view.contract.ExamContract2;

/**
 * 答题页的页面回调持有者
 */
public class ActivityHelper {

    private ExamContract2.ExamView view;

    public ActivityHelper(ExamContract2.ExamView view) {
        this.view = view;
    }
}
