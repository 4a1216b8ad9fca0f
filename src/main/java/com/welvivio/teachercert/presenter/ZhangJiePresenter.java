/*
 * Loads carousel banners for one exam and hands the banner list to a ZhangJieView. The exam id is
 * fixed when the presenter is built and is sent with every load call.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.CarouselRemoteSource;
import com.welvivio.teachercert.view.bean.ZYInformationCarousel;
import com.welvivio.teachercert.view.contract.ZhangJieContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 题库首页轮播图
 */
public class ZhangJiePresenter {
    private ZhangJieContract.ZhangJieView view;
    private ZhangJieContract.Model model;
    private String examId;

    public ZhangJiePresenter(ZhangJieContract.ZhangJieView view, String examId) {
        this.view = view;
        this.examId = examId;
        model = new CarouselRemoteSource();
    }

    public void load() {
        model.loadCarouselData(examId, new Listener<ZYInformationCarousel>() {
            @Override
            public void onResult(ZYInformationCarousel bean) {
                // Both the bean and its ResultData must be non-null before the list is handed
                // over, so an empty response leaves the view as it was.
                if (bean != null && bean.getResultData() != null) {
                    view.onBannerLoaded(bean.getResultData().getBannerList());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
