/*
 * Looks up the records fragment's list and empty-state views in an inflated layout and assigns
 * them to its fields, then nulls them on unbind. Unbind works once; a second call finds the target
 * already cleared and throws.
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

public class ZYMyRecordsFragment_ViewBinding implements Unbinder {
  private ZYMyRecordsFragment target;

  @UiThread
  public ZYMyRecordsFragment_ViewBinding(ZYMyRecordsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
    target.empty_relative = Utils.findRequiredViewAsType(source, R.id.empty_relative, "field 'empty_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainList = null;
    target.empty_relative = null;
  }
}
