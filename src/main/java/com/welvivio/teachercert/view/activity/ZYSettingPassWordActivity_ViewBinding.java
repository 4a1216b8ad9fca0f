/*
 * Binds ZYSettingPassWordActivity to its layout. The constructor finds each required id under a
 * root view, stores typed references in the activity's fields and sends clicks on eight views to
 * its onViewClicked, where a switch on the view id separates them. The eight clickable views are
 * also held here so that unbind can detach their listeners. unbind clears the activity's fields
 * and those listeners, and it throws if called a second time.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYSettingPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private ZYSettingPassWordActivity target;

  /**
   * There is one entry per view that gets a click listener, used only by unbind; the four views
   * bound without listeners have no entry.
   */
  private View viewLoginFinsh;
  private View viewSeePassword;
  private View viewNoSeePassword;
  private View viewSeePasswordAgain;
  private View viewNoSeePasswordAgain;
  private View viewFinshRegster;
  private View viewPrivacyText;
  private View viewAdvisoryLinear;

  @UiThread
  public ZYSettingPassWordActivity_ViewBinding(ZYSettingPassWordActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSettingPassWordActivity_ViewBinding(final ZYSettingPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException quoting its description string if the id is
    // absent, and castView also throws if the view has a different type, so a layout lacking any
    // of these ids fails during binding.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // All eight listeners are debouncing wrappers that forward to the same method; a second tap
    // before the main thread re-enables clicks is dropped, so a quick double tap on finsh_regster
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.See_password, "field 'SeePassword' and method 'onViewClicked'");
    target.SeePassword = Utils.castView(view, R.id.See_password, "field 'SeePassword'", ImageView.class);
    viewSeePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoSee_password, "field 'NoSeePassword' and method 'onViewClicked'");
    target.NoSeePassword = Utils.castView(view, R.id.NoSee_password, "field 'NoSeePassword'", ImageView.class);
    viewNoSeePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.See_password_again, "field 'SeePasswordAgain' and method 'onViewClicked'");
    target.SeePasswordAgain = Utils.castView(view, R.id.See_password_again, "field 'SeePasswordAgain'", ImageView.class);
    viewSeePasswordAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoSee_password_again, "field 'NoSeePasswordAgain' and method 'onViewClicked'");
    target.NoSeePasswordAgain = Utils.castView(view, R.id.NoSee_password_again, "field 'NoSeePasswordAgain'", ImageView.class);
    viewNoSeePasswordAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_regster, "field 'finshRegster' and method 'onViewClicked'");
    target.finshRegster = Utils.castView(view, R.id.finsh_regster, "field 'finshRegster'", Button.class);
    viewFinshRegster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_text, "field 'privacyText' and method 'onViewClicked'");
    target.privacyText = Utils.castView(view, R.id.privacy_text, "field 'privacyText'", TextView.class);
    viewPrivacyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that the activity reads or changes but that are never tapped get a single typed lookup
    // and no listener.
    target.advisoryPhone = Utils.findRequiredViewAsType(source, R.id.advisory_phone, "field 'advisoryPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advisory_linear, "field 'advisoryLinear' and method 'onViewClicked'");
    target.advisoryLinear = Utils.castView(view, R.id.advisory_linear, "field 'advisoryLinear'", LinearLayout.class);
    viewAdvisoryLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // initViews adds text watchers to these two fields, so it works only after this constructor
    // has run.
    target.passwordEditext = Utils.findRequiredViewAsType(source, R.id.password_editext, "field 'passwordEditext'", EditText.class);
    target.passwordEditextAgain = Utils.findRequiredViewAsType(source, R.id.password_editext_again, "field 'passwordEditextAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSettingPassWordActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views.
    target.loginFinsh = null;
    target.SeePassword = null;
    target.NoSeePassword = null;
    target.SeePasswordAgain = null;
    target.NoSeePasswordAgain = null;
    target.finshRegster = null;
    target.privacyText = null;
    target.advisoryPhone = null;
    target.advisoryLinear = null;
    target.bottomLayout = null;
    target.passwordEditext = null;
    target.passwordEditextAgain = null;

    // Clearing each listener drops the views' references to the anonymous listeners that hold the
    // activity, and then the private references here are released too.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
    viewSeePassword.setOnClickListener(null);
    viewSeePassword = null;
    viewNoSeePassword.setOnClickListener(null);
    viewNoSeePassword = null;
    viewSeePasswordAgain.setOnClickListener(null);
    viewSeePasswordAgain = null;
    viewNoSeePasswordAgain.setOnClickListener(null);
    viewNoSeePasswordAgain = null;
    viewFinshRegster.setOnClickListener(null);
    viewFinshRegster = null;
    viewPrivacyText.setOnClickListener(null);
    viewPrivacyText = null;
    viewAdvisoryLinear.setOnClickListener(null);
    viewAdvisoryLinear = null;
  }
}
