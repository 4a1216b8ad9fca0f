/*
 * Binds ZYErrorSubjectActivity's back image, tab layout and view pager from the window's views.
 * Only the back image gets a debounced click listener, and it calls the no-argument
 * onViewClicked(). unbind clears the three fields and that listener, and it throws if called
 * twice.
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

public class ZYErrorSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it to mark the bindings as cleared.
   */
  private ZYErrorSubjectActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener.
   */
  private View viewLoginFinsh;

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(ZYErrorSubjectActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(final ZYErrorSubjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, so the handler never learns which view was clicked. That
        // works because only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // findRequiredViewAsType throws at bind time if the view is missing or is not a
    // ViewPagerUtils.
    target.errorSubjectViewpager = Utils.findRequiredViewAsType(source, R.id.error_subject_viewpager, "field 'errorSubjectViewpager'", ViewPagerUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYErrorSubjectActivity target = this.target;
    // Guards against a second unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.tabLayout = null;
    target.errorSubjectViewpager = null;

    // Detaching the listener drops its captured reference to the activity.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
  }
}
