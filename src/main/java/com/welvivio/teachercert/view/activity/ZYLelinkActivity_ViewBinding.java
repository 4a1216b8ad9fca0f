/*
 * Binds ZYLelinkActivity's status view, recycler view and two click targets from a root view, and
 * undoes the binding in unbind. The one-argument constructor uses the window's decor view as the
 * root. Both click listeners forward to onViewClicked, with DebouncingOnClickListener dropping
 * rapid repeat clicks.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.MultipleStatusView;

public class ZYLelinkActivity_ViewBinding implements Unbinder {
  private ZYLelinkActivity target;

  private View viewBack;

  private View viewReset;

  @UiThread
  public ZYLelinkActivity_ViewBinding(ZYLelinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYLelinkActivity_ViewBinding(final ZYLelinkActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or has the wrong type, so the layout must contain
    // all four views.
    target.multiplyLelink = Utils.findRequiredViewAsType(source, R.id.multiply_lelink, "field 'multiplyLelink'", MultipleStatusView.class);
    target.recyLelink = Utils.findRequiredViewAsType(source, R.id.recy_lelink, "field 'recyLelink'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_kaifapiao_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYLelinkActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplyLelink = null;
    target.recyLelink = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
