/*
 * Base type that gives subclasses a protected page-callback field; it never assigns the field
 * itself.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.view.base.BaseView;

/**
 * Presenter基类：持有页面回调
 */
public class BasePresenter {

    protected BaseView view;
}
