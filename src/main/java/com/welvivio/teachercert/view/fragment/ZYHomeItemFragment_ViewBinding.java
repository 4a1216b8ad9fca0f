/*
 * Connects ZYHomeItemFragment's annotated fields to the views in its layout and sends clicks on
 * the banner and the four buttons to onViewClicked through debouncing listeners. The constructor
 * does all binding in one pass over the source view, and unbind reverses it: it clears the
 * fragment's fields and detaches the click listeners. The fragment keeps this object as its
 * Unbinder and calls unbind from onDestroyView.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.welvivio.teachercert.R;

public class ZYHomeItemFragment_ViewBinding implements Unbinder {
    private ZYHomeItemFragment target;

    /**
     * The five clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewBanner;
    private View viewTvKaodian;
    private View viewTvZhenti;
    private View viewTvZujuan;
    private View viewTvMokao;

    @UiThread
    public ZYHomeItemFragment_ViewBinding(final ZYHomeItemFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the id is
        // missing from the layout, so a layout change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
        target.banner = Utils.castView(view, R.id.banner, "field 'banner'", Banner.class);
        viewBanner = view;
        // DebouncingOnClickListener drops clicks that follow too closely after another, which
        // keeps a double tap from starting an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaodian, "field 'tvKaodian' and method 'onViewClicked'");
        target.tvKaodian = Utils.castView(view, R.id.tv_kaodian, "field 'tvKaodian'", TextView.class);
        viewTvKaodian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhenti, "field 'tvZhenti' and method 'onViewClicked'");
        target.tvZhenti = Utils.castView(view, R.id.tv_zhenti, "field 'tvZhenti'", TextView.class);
        viewTvZhenti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zujuan, "field 'tvZujuan' and method 'onViewClicked'");
        target.tvZujuan = Utils.castView(view, R.id.tv_zujuan, "field 'tvZujuan'", TextView.class);
        viewTvZujuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mokao, "field 'tvMokao' and method 'onViewClicked'");
        target.tvMokao = Utils.castView(view, R.id.tv_mokao, "field 'tvMokao'", TextView.class);
        viewTvMokao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list, scroll view and no-data view take no clicks, so they are only looked up and
        // cast to their types.
        target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
        target.fragmentConsultationScrollview = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_scrollview, "field 'fragmentConsultationScrollview'", NestedScrollView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYHomeItemFragment target = this.target;
        // A second unbind throws instead of failing silently; target is cleared first, so the
        // binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvKaodian = null;
        target.tvZhenti = null;
        target.tvZujuan = null;
        target.tvMokao = null;
        target.mainList = null;
        target.fragmentConsultationScrollview = null;
        target.noData = null;

        // Removing the listeners stops the views from holding the fragment through the click
        // callbacks after unbinding.
        viewBanner.setOnClickListener(null);
        viewBanner = null;
        viewTvKaodian.setOnClickListener(null);
        viewTvKaodian = null;
        viewTvZhenti.setOnClickListener(null);
        viewTvZhenti = null;
        viewTvZujuan.setOnClickListener(null);
        viewTvZujuan = null;
        viewTvMokao.setOnClickListener(null);
        viewTvMokao = null;
    }
}
