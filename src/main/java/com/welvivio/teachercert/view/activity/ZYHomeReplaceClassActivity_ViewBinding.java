/*
 * Connects ZYHomeReplaceClassActivity's views to its fields and click handler with ButterKnife,
 * and clears them again. The constructor finds each required view in the source view, casts it to
 * the field's type and assigns it, then wires the back image and the replace button to
 * onViewClicked through debouncing listeners. unbind nulls the fields and listeners and may run
 * only once per binding.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYHomeReplaceClassActivity_ViewBinding implements Unbinder {
    private ZYHomeReplaceClassActivity target;

    private View loginFinshView;
    private View replaceButView;

    @UiThread
    public ZYHomeReplaceClassActivity_ViewBinding(ZYHomeReplaceClassActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHomeReplaceClassActivity_ViewBinding(final ZYHomeReplaceClassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView fail with the quoted field description when the id is
        // missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
        target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
        // The view is kept so unbind can remove its listener later.
        loginFinshView = view;
        // Debouncing drops a repeat click that arrives before the first one has been dispatched,
        // so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.replace_but, "field 'replaceBut' and method 'onViewClicked'");
        target.replaceBut = Utils.castView(view, R.id.replace_but, "field 'replaceBut'", Button.class);
        replaceButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYHomeReplaceClassActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginFinsh = null;
        target.list = null;
        target.replaceBut = null;

        // Removing the listeners means the views no longer reference the activity.
        loginFinshView.setOnClickListener(null);
        loginFinshView = null;
        replaceButView.setOnClickListener(null);
        replaceButView = null;
    }
}
