/*
 * Binds ZYClassCatalogFragment's catalogRecycler to the catalog_recycler ExpandableListView in the
 * given root, throwing with the field named if the view is absent. unbind nulls that field once,
 * after which the null check in showData skips updates; a second unbind throws.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYClassCatalogFragment_ViewBinding implements Unbinder {
    private ZYClassCatalogFragment target;

    @UiThread
    public ZYClassCatalogFragment_ViewBinding(ZYClassCatalogFragment target, View source) {
        this.target = target;

        target.catalogRecycler = Utils.findRequiredViewAsType(source, R.id.catalog_recycler, "field 'catalogRecycler'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYClassCatalogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.catalogRecycler = null;
    }
}
