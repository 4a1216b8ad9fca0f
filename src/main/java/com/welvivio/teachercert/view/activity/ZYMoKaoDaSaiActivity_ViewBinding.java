/*
 * Connects a ZYMoKaoDaSaiActivity to its layout. The constructor looks up the back button, title,
 * list and empty-state view by id, stores them in the activity, and forwards back-button clicks to
 * onViewClicked(). unbind() may run only once: it nulls those fields and detaches the listener,
 * and a second call throws IllegalStateException.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMoKaoDaSaiActivity_ViewBinding implements Unbinder {
    private ZYMoKaoDaSaiActivity target;

    private View backButtonView;

    @UiThread
    public ZYMoKaoDaSaiActivity_ViewBinding(ZYMoKaoDaSaiActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYMoKaoDaSaiActivity_ViewBinding(final ZYMoKaoDaSaiActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the id is not in the layout or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
        target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        // Held only so unbind() can detach the click listener.
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.yearRecyc = Utils.findRequiredViewAsType(source, R.id.year_recyc, "field 'yearRecyc'", RecyclerView.class);
        target.empty_relative = Utils.findRequiredViewAsType(source, R.id.empty_relative, "field 'empty_relative'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYMoKaoDaSaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleBack = null;
        target.topTitleContentTv = null;
        target.yearRecyc = null;
        target.empty_relative = null;

        // Detaching the listener removes the view's reference to the activity, which the anonymous
        // listener holds.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
