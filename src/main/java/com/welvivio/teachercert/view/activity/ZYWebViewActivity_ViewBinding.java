/*
 * Fills ZYWebViewActivity's share icon field from a source view, the window's decor view by
 * default, and clears it on unbind. A missing or wrongly typed view throws while binding, and a
 * second unbind throws IllegalStateException.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYWebViewActivity_ViewBinding implements Unbinder {
  private ZYWebViewActivity target;

  @UiThread
  public ZYWebViewActivity_ViewBinding(ZYWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYWebViewActivity_ViewBinding(ZYWebViewActivity target, View source) {
    this.target = target;

    target.studyReportFenxiang = Utils.findRequiredViewAsType(source, R.id.study_report_fenxiang, "field 'studyReportFenxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyReportFenxiang = null;
  }
}
