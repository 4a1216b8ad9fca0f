/*
 * Base for the app's activities: it inflates the subclass layout, binds views, then runs
 * initViews. It also supplies default BaseView callbacks that subclasses override as needed.
 */
package com.welvivio.teachercert.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;

/**
 * Activity基类：设置布局、绑定控件后调用initViews
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Activity activity;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The order matters: the layout must be set before ButterKnife binds fields, and initViews
        // runs last so it can use those bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors use the same short Toast as plain messages.
     */
    public void showError(String msg) {
        showMessage(msg);
    }

    public void onStatusCode(int resId) {
        // resId is a string resource id, resolved here into text before it is shown.
        showMessage(getString(resId));
    }

    /**
     * The message argument is not shown; only the loading state is hidden.
     */
    public void showContentView(String msg) {
        hideLoading();
    }

    //结果的通用回调，子类按需重写
    public void onDataReceived(Object data) {
    }

    public void onDataReceived(Object data, Object extra) {
    }

    public void onSuccess(Object data) {
    }

    public void onFailure(Object msg, Object flag) {
    }

    //PaperListCallback 交回的结果，子类按需重写
    public void onResult(ZYBaseHttpBean bean) {
    }

    public void onResult(Object key, ZYBaseHttpBean bean) {
    }
}
