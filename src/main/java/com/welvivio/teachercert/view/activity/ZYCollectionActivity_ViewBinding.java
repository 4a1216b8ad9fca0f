/*
 * Connects ZYCollectionActivity's back image, tab layout and view pager fields to a layout, and
 * wires the back image's click to onViewClicked(). Lookups start at the given source view, or at
 * the activity window's decor view with the one-argument constructor. A lookup throws if an id is
 * missing or has the wrong type. unbind() nulls the three fields, detaches the listener and throws
 * if called twice.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

public class ZYCollectionActivity_ViewBinding implements Unbinder {
  private ZYCollectionActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * nulled.
   */
  private View viewLoginFinsh;

  @UiThread
  public ZYCollectionActivity_ViewBinding(ZYCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCollectionActivity_ViewBinding(final ZYCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.errorSubjectViewpager = Utils.findRequiredViewAsType(source, R.id.error_subject_viewpager, "field 'errorSubjectViewpager'", ViewPagerUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.tabLayout = null;
    target.errorSubjectViewpager = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
  }
}
