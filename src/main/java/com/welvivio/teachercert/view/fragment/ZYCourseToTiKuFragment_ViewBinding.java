/*
 * Looks up the fragment's list and empty view by id when bound and sets them back to null on
 * unbind, so the annotated fields follow the view's lifetime.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.ZYMyRecyclerView;

public class ZYCourseToTiKuFragment_ViewBinding implements Unbinder {
  private ZYCourseToTiKuFragment target;

  @UiThread
  public ZYCourseToTiKuFragment_ViewBinding(ZYCourseToTiKuFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or the view is not of the stated
    // type, naming the field in the error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.course_detail_tiku_list, "field 'mList'", ZYMyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseToTiKuFragment target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.emptyView = null;
  }
}
