/*
 * Assigns the student evaluation fragment's recycler, refresh layout and no-data view from its
 * inflated layout, and nulls them when the fragment's view is destroyed. The fragment's null
 * checks on mRefreshLayout depend on unbind having cleared these fields.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYStudentEvaluateFragment_ViewBinding implements Unbinder {
  private ZYStudentEvaluateFragment target;

  @UiThread
  public ZYStudentEvaluateFragment_ViewBinding(ZYStudentEvaluateFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must contain
    // all three views.
    target.studentRecycler = Utils.findRequiredViewAsType(source, R.id.student_recycler, "field 'studentRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.classTypeNoData = Utils.findRequiredViewAsType(source, R.id.class_type_noData, "field 'classTypeNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYStudentEvaluateFragment target = this.target;
    // Clearing the target first makes a repeated unbind fail instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentRecycler = null;
    target.mRefreshLayout = null;
    target.classTypeNoData = null;
  }
}
