/*
 * Binds ZYRecordsActivity's three annotated fields to its layout and sends clicks on the close
 * icon to onViewClicked through a debouncing listener. unbind clears the fields and that listener
 * and can run only once.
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

public class ZYRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ZYRecordsActivity target;

  /**
   * Kept so unbind can detach the listener after the activity field has been nulled.
   */
  private View viewLoginFinsh;

  @UiThread
  public ZYRecordsActivity_ViewBinding(ZYRecordsActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYRecordsActivity_ViewBinding(final ZYRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // Forwards to the no-argument onViewClicked, matching the activity's method, and ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Tab strip and pager are required and must have these exact types, or binding throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.errorSubjectViewpager = Utils.findRequiredViewAsType(source, R.id.error_subject_viewpager, "field 'errorSubjectViewpager'", ViewPagerUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYRecordsActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.tabLayout = null;
    target.errorSubjectViewpager = null;

    // Listener removal comes after the fields are cleared, which is why the view reference is held
    // here.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
  }
}
