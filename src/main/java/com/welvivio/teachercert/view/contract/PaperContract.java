/*
 * Declares the callbacks of the course question-bank page: loading toggles, an error, the matched
 * papers, and a toast.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYPaper;

/**
 * 课程题库：按课程章节匹配的试卷
 */
public interface PaperContract {

    interface PaperView {
        void showLoading();

        void hideLoading();

        void showError(String errorMsg);

        void showPapers(ZYPaper paper);

        void showToast(String msg);
    }
}
