/*
 * Contract for the question-bank home carousel: Model loads a ZYInformationCarousel for an exam id
 * passed as a string, and the view receives only its nested banner list plus the position of a
 * banner page once it goes idle.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYInformationCarousel;
import com.welvivio.teachercert.view.response.Listener;

import java.util.List;

/**
 * 题库首页轮播图
 */
public interface ZhangJieContract {

    interface Model {
        void loadCarouselData(String examId, Listener<ZYInformationCarousel> listener);
    }

    interface ZhangJieView {
        void onBannerLoaded(List<ZYInformationCarousel.ResultDataBean.BannerListBean> bannerList);

        void onBannerPageIdle(int position);
    }
}
