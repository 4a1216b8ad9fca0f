/*
 * Loads the papers attached to one lesson, with the view's loading indicator shown around the
 * request. The indicator is hidden before either the papers or the error message reaches the view,
 * and the reply is passed on without inspection.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.PaperApi;
import com.welvivio.teachercert.view.bean.ZYPaper;
import com.welvivio.teachercert.view.contract.PaperContract;
import com.welvivio.teachercert.view.live.PaperContract.PaperService;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 按课程章节获取试卷
 */
public class PaperPresenter {

    private PaperContract.PaperView view;
    private PaperService model;

    public PaperPresenter(PaperContract.PaperView view) {
        this.view = view;
        model = new PaperApi();
    }

    public void loadPapers(int lessonId) {
        view.showLoading();
        model.getPaperListByLesson(lessonId, new Listener<ZYPaper>() {
            @Override
            public void onResult(ZYPaper paper) {
                view.hideLoading();
                view.showPapers(paper);
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
