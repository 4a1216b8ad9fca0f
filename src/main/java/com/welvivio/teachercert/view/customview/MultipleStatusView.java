/*
 * FrameLayout that shows one of three states. Its own layout children are the content; a spinner
 * and a retry text are created on first request and added as extra children. Every state change
 * goes through show, which sets the visibility of each child and records the state in viewStatus.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：内容（布局里的子控件）、加载中、加载失败三种状态切换
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;

    /**
     * The last state passed to show; it starts as content without any visibility change.
     */
    private int viewStatus = STATUS_CONTENT;
    private View loadingView;
    private View errorView;
    /**
     * Kept so an error view created later still gets a listener that was set before it existed.
     */
    private OnClickListener onErrorClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    //点击失败页时回调，一般用来重新加载
    public void setOnErrorClickListener(OnClickListener listener) {
        onErrorClickListener = listener;
        // An existing error view is updated directly; otherwise showError attaches the stored
        // listener when it builds the view.
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        // Created on first use as a centred child; later calls reuse the same view.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(STATUS_LOADING, loadingView);
    }

    public void showError() {
        if (errorView == null) {
            TextView textView = new TextView(getContext());
            textView.setText("加载失败，点击重试");
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(onErrorClickListener);
            errorView = textView;
            // Fills the whole frame, so a tap anywhere on it reaches the retry listener.
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(STATUS_ERROR, errorView);
    }

    //只显示 statusView；为 null 时显示布局里的内容
    private void show(int status, View statusView) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Status views are found by identity, so any other child counts as content.
            boolean isStatusView = child == loadingView || child == errorView;
            if (statusView == null) {
                child.setVisibility(isStatusView ? GONE : VISIBLE);
            } else {
                // In a status state, all other children are hidden, the content and the other
                // status view alike.
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            }
        }
    }
}
