/*
 * Connects ZYClassFragment's annotated fields and click method to the inflated layout, and undoes
 * that connection on unbind. The constructor looks up each required view by id, casts it, and
 * writes it into the fragment's package-visible fields. unbind nulls those fields again and
 * detaches the click listener, and a second unbind throws.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYClassFragment_ViewBinding implements Unbinder {
    private ZYClassFragment target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View classFuwuView;

    @UiThread
    public ZYClassFragment_ViewBinding(final ZYClassFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.class_fuwu, "field 'classFuwu' and method 'onViewClicked'");
        target.classFuwu = Utils.castView(view, R.id.class_fuwu, "field 'classFuwu'", TextView.class);
        classFuwuView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.classRecyc = Utils.findRequiredViewAsType(source, R.id.class_recyc, "field 'classRecyc'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.classTypeNoData = Utils.findRequiredViewAsType(source, R.id.class_type_noData, "field 'classTypeNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYClassFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classFuwu = null;
        target.classRecyc = null;
        target.mRefreshLayout = null;
        target.classTypeNoData = null;

        classFuwuView.setOnClickListener(null);
        classFuwuView = null;
    }
}
