/*
 * Binds ZYClassShouCangFragment's three view fields to the inflated layout and clears them on
 * unbind. The constructor finds each required view by id, casts it to the field's type and writes
 * it into the fragment. unbind nulls all three and throws on a repeated call, so the fragment must
 * call it only once for each binding.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYClassShouCangFragment_ViewBinding implements Unbinder {
    private ZYClassShouCangFragment target;

    @UiThread
    public ZYClassShouCangFragment_ViewBinding(ZYClassShouCangFragment target, View source) {
        this.target = target;

        target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
        target.noDownloaddoneDataLayout = Utils.findRequiredViewAsType(source, R.id.no_downloaddone_data_layout, "field 'noDownloaddoneDataLayout'", RelativeLayout.class);
        target.shoucangRecyc = Utils.findRequiredViewAsType(source, R.id.shoucang_recyc, "field 'shoucangRecyc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target before nulling the fields makes a second unbind throw
        // instead of repeating the work.
        ZYClassShouCangFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataImg = null;
        target.noDownloaddoneDataLayout = null;
        target.shoucangRecyc = null;
    }
}
