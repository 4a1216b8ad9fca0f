/*
 * Adds a full-width view of status-bar height to the window's decor view and lets the caller show
 * it and set its color. The view starts GONE, so nothing changes until
 * setStatusBarTintEnabled(true).
 */
package com.welvivio.teachercert.view.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下，在状态栏位置铺一层指定颜色的视图
 */
public class StatusBarTintManager {

    private final View tintView;

    public StatusBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.getStatusBarHeight(activity));
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        // Added last, it draws above the content at the top-left under FrameLayout's default
        // gravity; each new instance adds another view.
        decor.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
