/*
 * Connects the views of ZYDownLoadManagerActivity's layout to its fields and later disconnects
 * them. The one-argument constructor uses the window's decor view as the root. Butter Knife's
 * findRequired* helpers throw when an id is missing or the view has the wrong type. Both the close
 * image and the progress label get debounced click listeners that pass the clicked view to
 * target.onViewClicked(View), which tells them apart by id. unbind nulls every field and detaches
 * both listeners. It is meant to be called once; a second call throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

public class ZYDownLoadManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; the null check in unbind depends on it.
     */
    private ZYDownLoadManagerActivity target;

    /**
     * Both clickable views are kept here so their listeners can still be removed after the
     * target's fields are nulled.
     */
    private View downloadManagerFinshView;
    private View downloadManagerJinduView;

    @UiThread
    public ZYDownLoadManagerActivity_ViewBinding(ZYDownLoadManagerActivity target) {
        // The decor view roots the whole window, so every bound id can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDownLoadManagerActivity_ViewBinding(final ZYDownLoadManagerActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // Looked up untyped first because the same view both fills the field and gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.download_manager_finsh, "field 'downloadManagerFinsh' and method 'onViewClicked'");
        target.downloadManagerFinsh = Utils.castView(view, R.id.download_manager_finsh, "field 'downloadManagerFinsh'", ImageView.class);
        downloadManagerFinshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the target switch on its id; both listeners call the same method.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_manager_jindu, "field 'downloadManagerJindu' and method 'onViewClicked'");
        target.downloadManagerJindu = Utils.castView(view, R.id.download_manager_jindu, "field 'downloadManagerJindu'", TextView.class);
        downloadManagerJinduView = view;
        // A separate listener for the label, again debounced so that a rapid second tap is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.downloadManagerRela = Utils.findRequiredViewAsType(source, R.id.download_manager_rela, "field 'downloadManagerRela'", RelativeLayout.class);
        // The tab strip and pager use the app's own SlidingTabLayout and ViewPagerUtils types, so
        // the cast checks against those classes.
        target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
        target.downloadManagerViewpager = Utils.findRequiredViewAsType(source, R.id.download_manager_viewpager, "field 'downloadManagerViewpager'", ViewPagerUtils.class);
        target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
        target.noDownDataLayout = Utils.findRequiredViewAsType(source, R.id.no_down_data_layout, "field 'noDownDataLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDownLoadManagerActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call reaches the guard and throws instead of running again.
        this.target = null;

        target.downloadManagerFinsh = null;
        target.downloadManagerJindu = null;
        target.downloadManagerRela = null;
        target.slTab = null;
        target.downloadManagerViewpager = null;
        target.noDataImg = null;
        target.noDataText = null;
        target.noDownDataLayout = null;

        // Detaching both listeners releases the anonymous listeners, which hold the activity.
        downloadManagerFinshView.setOnClickListener(null);
        downloadManagerFinshView = null;
        downloadManagerJinduView.setOnClickListener(null);
        downloadManagerJinduView = null;
    }
}
