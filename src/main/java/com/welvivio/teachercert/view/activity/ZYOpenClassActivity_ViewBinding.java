/*
 * Binds ZYOpenClassActivity's back icon, list, refresh layout and empty-state view from the
 * layout, and routes back-icon clicks to the no-argument onViewClicked. unbind clears those four
 * fields, detaches the one click listener and may run only once.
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

public class ZYOpenClassActivity_ViewBinding implements Unbinder {
  private ZYOpenClassActivity target;

  private View viewLoginFinsh;

  @UiThread
  public ZYOpenClassActivity_ViewBinding(ZYOpenClassActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYOpenClassActivity_ViewBinding(final ZYOpenClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // finished with the first, so one tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.openClassRecyc = Utils.findRequiredViewAsType(source, R.id.open_class_recyc, "field 'openClassRecyc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.openClassNoData = Utils.findRequiredViewAsType(source, R.id.open_class_noData, "field 'openClassNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYOpenClassActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.openClassRecyc = null;
    target.mRefreshLayout = null;
    target.openClassNoData = null;

    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
  }
}
