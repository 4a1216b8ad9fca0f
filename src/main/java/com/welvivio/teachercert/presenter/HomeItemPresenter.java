/*
 * Drives one subject on the question-bank home page. It loads the chapter/section/point tree,
 * builds a paper from a chosen point, and builds an automatic paper. Only the tree load shows a
 * loading indicator; the two paper builders report straight to the view. All three send network
 * errors to onErrorMessage.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.HomeItemFetcher;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemZuJuanBean;
import com.welvivio.teachercert.view.bean.ZYZhangJieKaoDianBean;
import com.welvivio.teachercert.view.contract.HomeItemContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 题库首页单个科目：章节考点树、考点组卷、智能组卷
 */
public class HomeItemPresenter {
    private HomeItemContract.HomeItemView view;
    private HomeItemContract.HomeItemApi model;

    public HomeItemPresenter(HomeItemContract.HomeItemView view) {
        this.view = view;
        model = new HomeItemFetcher();
    }

    //章 -> 节 -> 考点树
    public void loadHomeItems(String examId, String subjectId) {
        // onLoadingEnd runs on both outcomes, before the data or the error reaches the view.
        view.onLoadingStart();
        model.loadKaoDianPracticeList(examId, subjectId, new Listener<ZYHomeItemBean>() {
            @Override
            public void onResult(ZYHomeItemBean bean) {
                view.onLoadingEnd();
                view.onHomeItemsLoaded(bean);
            }

            @Override
            public void onError(String error) {
                view.onLoadingEnd();
                view.onErrorMessage(error);
            }
        });
    }

    //按章/节/考点组卷，"0" 表示不限
    public void loadKaoDian(String examId, String subjectId, String zhangJieOne, String zhangJieTwo, String kaoDianId) {
        // The five ids are forwarded as strings in this order, and none is checked here.
        model.loadKaoDianZuJuan(examId, subjectId, zhangJieOne, zhangJieTwo, kaoDianId, new Listener<ZYZhangJieKaoDianBean>() {
            @Override
            public void onResult(ZYZhangJieKaoDianBean bean) {
                // 页面直接读 Data.PaperId，没有 Data 时不交给页面
                if (bean == null || bean.getData() == null) {
                    // A null bean produces onInfoMessage(null). A bean without Data passes its
                    // ErrMsg, which may itself be null.
                    view.onInfoMessage(bean == null ? null : bean.getErrMsg());
                    return;
                }
                view.onKaoDianLoaded(bean);
            }

            @Override
            public void onError(String error) {
                view.onErrorMessage(error);
            }
        });
    }

    public void loadZuJuan(String examId, String subjectId) {
        model.loadZhiNengZuJuan(examId, subjectId, new Listener<ZYHomeItemZuJuanBean>() {
            @Override
            public void onResult(ZYHomeItemZuJuanBean bean) {
                // Unlike loadKaoDian, this reply is passed on without a Data check, so the view
                // receives the bean even when Data is missing.
                view.onZuJuanLoaded(bean);
            }

            @Override
            public void onError(String error) {
                view.onErrorMessage(error);
            }
        });
    }
}
