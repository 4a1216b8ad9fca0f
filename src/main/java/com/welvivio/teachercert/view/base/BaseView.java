/*
 * Callbacks a screen offers to request handlers: show and hide loading, show a message, and take a
 * result with or without a key.
 */
package com.welvivio.teachercert.view.base;

import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;

/**
 * 页面通用回调：加载状态、提示，以及 PaperListCallback 交回的结果
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onResult(ZYBaseHttpBean bean);

    //带 key 的结果（如收藏时的试题 id）
    void onResult(Object key, ZYBaseHttpBean bean);
}
