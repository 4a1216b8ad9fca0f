/*
 * Turns a request outcome into BaseView calls, always hiding loading first. A Result of "false" or
 * a transport error becomes a message. Other results go to onResult, together with the key when
 * one was given.
 */
package com.welvivio.teachercert.view.base;

import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 试卷、答案上传、试题收藏的回调：结果交给 BaseView 的 onResult，带 key 时连同 key 一起交回
 */
public class PaperListCallback<T extends ZYBaseHttpBean> implements Listener<T> {

    private final String key;
    private final BaseView view;

    public PaperListCallback(BaseView view) {
        // The one-argument form leaves key null, so results use the keyless onResult.
        this(null, view);
    }

    public PaperListCallback(String key, BaseView view) {
        this.key = key;
        this.view = view;
    }

    @Override
    public void onResult(T result) {
        view.hideLoading();
        if ("false".equals(result.getResult())) {
            view.showMessage(result.getErrMsg());
        } else if (key == null) {
            view.onResult(result);
        } else {
            view.onResult(key, result);
        }
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }
}
