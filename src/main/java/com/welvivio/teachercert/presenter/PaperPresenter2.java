/*
 * Starts a paper-question download. It first checks that a view is attached, then shows the
 * loading state and passes every request parameter unchanged to a PaperQuestionListFetcher, along
 * with a PaperListCallback built around the same view.
 */
package com.welvivio.teachercert.presenter;

import android.content.Context;

import com.welvivio.teachercert.api.PaperQuestionListFetcher;
import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;

/**
 * 获取试卷试题
 */
public class PaperPresenter2 extends BasePresenter {

    private Context context;
    /**
     * Created once in the constructor, so every loadPaper call on this presenter goes through the
     * same fetcher.
     */
    private PaperQuestionListFetcher model;

    public PaperPresenter2(Context context, BaseView view) {
        this.context = context;
        this.view = view;
        model = new PaperQuestionListFetcher();
    }

    /**
     * 结果经 PaperListCallback 交给 view.onResult
     */
    public void loadPaper(String eDirId, String fourId, String sbjIdString, int errorOrCollection, int paperId,
                          int zuoTiMoShi, int isReDo, int rid, int onlyError) {
        // With no view there is nothing to show loading on or to wrap in the callback, so no
        // request is sent at all.
        if (view == null) {
            return;
        }
        view.showLoading();
        model.loadPaperQuestions(eDirId, fourId, sbjIdString, errorOrCollection, paperId, zuoTiMoShi, isReDo, rid,
                onlyError, new PaperListCallback<ZYPaperQuestionListBean>(view));
    }
}
