/*
 * Connects ZYClassTypeActivity's four bound view fields and its login_finsh click handler to the
 * views of a layout, and releases them in unbind(). The one-argument constructor searches the
 * activity window's decor view. If an id is missing or has another view type, each lookup throws
 * an IllegalStateException naming the field. unbind() clears target first, so it can run once and
 * a second call throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYClassTypeActivity_ViewBinding implements Unbinder {
  private ZYClassTypeActivity target;

  /**
   * Held so unbind() can remove the click listener after target.loginFinsh has been set to null.
   */
  private View viewLoginFinsh;

  @UiThread
  public ZYClassTypeActivity_ViewBinding(ZYClassTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYClassTypeActivity_ViewBinding(final ZYClassTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // A debounced click on the back image calls onViewClicked(), which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.classTypeRecyc = Utils.findRequiredViewAsType(source, R.id.class_type_recyc, "field 'classTypeRecyc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.classTypeNoData = Utils.findRequiredViewAsType(source, R.id.class_type_noData, "field 'classTypeNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYClassTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.classTypeRecyc = null;
    target.mRefreshLayout = null;
    target.classTypeNoData = null;

    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
  }
}
