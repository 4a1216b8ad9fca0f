/*
 * Binds ZYClassIntroduceFragment's single ImageView field to its layout, and clears it again on
 * unbind. The constructor finds the required view by id and casts it, and unbind nulls the field
 * and throws if called a second time.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYClassIntroduceFragment_ViewBinding implements Unbinder {
    private ZYClassIntroduceFragment target;

    @UiThread
    public ZYClassIntroduceFragment_ViewBinding(ZYClassIntroduceFragment target, View source) {
        this.target = target;

        target.fragmentIntroduction = Utils.findRequiredViewAsType(source, R.id.fragment_introduction, "field 'fragmentIntroduction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYClassIntroduceFragment target = this.target;
        // Nulling target first is what lets a second call be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentIntroduction = null;
    }
}
