/*
 * ButterKnife view binding for ZYTeacherFragment. The constructor finds the fragment_introduction
 * ImageView in the source view and assigns it to the target's field. unbind clears that field and
 * drops the target reference.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYTeacherFragment_ViewBinding implements Unbinder {
    private ZYTeacherFragment target;

    @UiThread
    public ZYTeacherFragment_ViewBinding(ZYTeacherFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing or the view is not an ImageView; the quoted
        // field name appears in that error.
        target.fragment_introduction = Utils.findRequiredViewAsType(source, R.id.fragment_introduction, "field 'fragment_introduction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTeacherFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_introduction = null;
    }
}
