/*
 * Connects a ZYMessageCenterActivity to its layout. The constructor looks up five required views
 * by id, stores them in the activity's fields, and wires the back button's click to the activity's
 * no-argument onViewClicked(). unbind() reverses this once: it nulls the fields and removes the
 * back button's listener, and it throws if called again.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYMessageCenterActivity_ViewBinding implements Unbinder {
    private ZYMessageCenterActivity target;

    private View backButtonView;

    @UiThread
    public ZYMessageCenterActivity_ViewBinding(ZYMessageCenterActivity target) {
        // Searches from the window's decor view, so the content view has to be set before this
        // object is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYMessageCenterActivity_ViewBinding(final ZYMessageCenterActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_message_recycler, "field 'recyclerView'", RecyclerView.class);

        // A missing id or a wrong view type throws IllegalStateException here, naming the
        // description string.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
        target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        // Kept only so unbind() can remove this view's listener.
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.classTypeNoData = Utils.findRequiredViewAsType(source, R.id.class_type_noData, "field 'classTypeNoData'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYMessageCenterActivity target = this.target;
        // A null target means this binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.recyclerView = null;
        target.topTitleBack = null;
        target.mRefreshLayout = null;
        target.classTypeNoData = null;

        // Removing the listener drops the reference from the view back to the activity that the
        // anonymous listener holds.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
