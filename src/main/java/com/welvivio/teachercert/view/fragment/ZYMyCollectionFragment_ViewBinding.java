/*
 * Binds ZYMyCollectionFragment's list and empty-state fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyCollectionFragment_ViewBinding implements Unbinder {
  private ZYMyCollectionFragment target;

  @UiThread
  public ZYMyCollectionFragment_ViewBinding(ZYMyCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
    target.empty_relative = Utils.findRequiredViewAsType(source, R.id.empty_relative, "field 'empty_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCollectionFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainList = null;
    target.empty_relative = null;
  }
}
