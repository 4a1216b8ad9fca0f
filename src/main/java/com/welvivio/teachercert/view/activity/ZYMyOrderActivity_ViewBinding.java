/*
 * Wires ZYMyOrderActivity's annotated fields to views in its layout and routes taps on the back
 * image to onViewClicked. The constructor fails with an exception if a required id is missing or
 * has the wrong type; unbind nulls the four fields, detaches the click listener and may run only
 * once.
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

public class ZYMyOrderActivity_ViewBinding implements Unbinder {
  private ZYMyOrderActivity target;

  private View loginFinshView;

  @UiThread
  public ZYMyOrderActivity_ViewBinding(ZYMyOrderActivity target) {
    // The decor view is the root searched when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyOrderActivity_ViewBinding(final ZYMyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    // The debouncing listener ignores further taps until the current one is handled, so quick
    // repeats do not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.myOrderRecyc = Utils.findRequiredViewAsType(source, R.id.my_order_recyc, "field 'myOrderRecyc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyViewTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyViewTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields turns a second unbind into an
    // IllegalStateException.
    this.target = null;

    target.loginFinsh = null;
    target.myOrderRecyc = null;
    target.mRefreshLayout = null;
    target.emptyViewTv = null;

    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
  }
}
