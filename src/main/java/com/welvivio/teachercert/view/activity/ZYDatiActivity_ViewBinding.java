/*
 * Binds the views of ZYDatiActivity's layout to its fields, sends clicks on four image views to
 * its onClick method, and clears both again on unbind. The two-argument constructor looks up each
 * view under the given root by resource id and casts it to the field's type, failing if a view is
 * missing. The one-argument constructor uses the activity window's decor view as that root. The
 * four clickable views are also kept in private fields, so unbind can detach their listeners after
 * it has nulled the activity's fields. unbind may run only once per binding.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.TimeView;

public class ZYDatiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null and checks that null to
     * detect a second call.
     */
    private ZYDatiActivity target;

    /**
     * Clickable views are kept here as well as on the activity, because unbind clears the
     * activity's fields first and still needs these references to remove the listeners.
     */
    private View viewTopTitleBack;
    private View viewDatiStopTime;
    private View viewDatiDatikaView;
    private View viewIvMenu;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // Searches the whole window, so the activity's content view must be set before this runs,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a lookup failure tells which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
        target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        viewTopTitleBack = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // released. All four clickable views call the same onClick, which must tell them apart by
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are found and cast in a single call and are not kept by
        // the binding.
        target.datiProgressTextview = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'datiProgressTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dati_stopTime, "field 'datiStopTime' and method 'onClick'");
        target.datiStopTime = Utils.castView(view, R.id.dati_stopTime, "field 'datiStopTime'", ImageView.class);
        viewDatiStopTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_datika_view, "field 'datiDatikaView' and method 'onClick'");
        target.datiDatikaView = Utils.castView(view, R.id.dati_datika_view, "field 'datiDatikaView'", ImageView.class);
        viewDatiDatikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);
        target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        target.datiLayout = Utils.findRequiredViewAsType(source, R.id.dati_layout, "field 'datiLayout'", RelativeLayout.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
        target.mTimeView2 = Utils.findRequiredViewAsType(source, R.id.dati_time_textview2, "field 'mTimeView2'", TimeView.class);
        target.title_right_linear1 = Utils.findRequiredViewAsType(source, R.id.title_right_linear1, "field 'title_right_linear1'", LinearLayout.class);
        target.title_right_linear2 = Utils.findRequiredViewAsType(source, R.id.title_right_linear2, "field 'title_right_linear2'", LinearLayout.class);
        target.linear2_collection = Utils.findRequiredViewAsType(source, R.id.linear2_collection, "field 'linear2_collection'", ImageView.class);
        target.linear2_share = Utils.findRequiredViewAsType(source, R.id.linear2_share, "field 'linear2_share'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatiActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // already cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views, so they are not
        // reached after unbinding.
        target.topTitleBack = null;
        target.datiProgressTextview = null;
        target.datiStopTime = null;
        target.datiDatikaView = null;
        target.ivMenu = null;
        target.rlBar = null;
        target.mDatiViewPager = null;
        target.mGuideLayout = null;
        target.datiLayout = null;
        target.mTimeView = null;
        target.mTimeView2 = null;
        target.title_right_linear1 = null;
        target.title_right_linear2 = null;
        target.linear2_collection = null;
        target.linear2_share = null;
        target.title_tv = null;

        // Listeners are removed through the saved views, because the activity fields were cleared
        // above. Each saved view reference is then dropped as well.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewDatiStopTime.setOnClickListener(null);
        viewDatiStopTime = null;
        viewDatiDatikaView.setOnClickListener(null);
        viewDatiDatikaView = null;
        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
    }
}
