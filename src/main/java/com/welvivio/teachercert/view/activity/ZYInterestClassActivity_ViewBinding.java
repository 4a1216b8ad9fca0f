/*
 * Generated ButterKnife binding that looks up the activity's views by id, assigns them to its
 * fields, and sends clicks on the close icon, the four category views and the submit button to
 * onViewClicked. The views that carry listeners are also kept in this object, so unbind can detach
 * those listeners after the activity fields are nulled. Construct it once per bound root; unbind
 * can run only once, because a second call finds target null and throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYInterestClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private ZYInterestClassActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after loginFinsh
   * is nulled.
   */
  private View loginFinshView;

  private View infantTeacherView;

  private View middleTeacherView;

  private View primaryTeacherView;

  private View interestCodeButView;

  private View puTongTeacherView;

  @UiThread
  public ZYInterestClassActivity_ViewBinding(ZYInterestClassActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYInterestClassActivity_ViewBinding(final ZYInterestClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until it
    // re-enables itself on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step, so no reference is kept here
    // for them.
    target.interestLinear = Utils.findRequiredViewAsType(source, R.id.interest_linear, "field 'interestLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.infant_teacher, "field 'infantTeacher' and method 'onViewClicked'");
    target.infantTeacher = Utils.castView(view, R.id.infant_teacher, "field 'infantTeacher'", TextView.class);
    infantTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_teacher, "field 'middleTeacher' and method 'onViewClicked'");
    target.middleTeacher = Utils.castView(view, R.id.middle_teacher, "field 'middleTeacher'", TextView.class);
    middleTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.primary_teacher, "field 'primaryTeacher' and method 'onViewClicked'");
    target.primaryTeacher = Utils.castView(view, R.id.primary_teacher, "field 'primaryTeacher'", TextView.class);
    primaryTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // No listener is attached, so the placeholder button does nothing when tapped.
    target.interestNoBut = Utils.findRequiredViewAsType(source, R.id.interest_no_but, "field 'interestNoBut'", Button.class);
    view = Utils.findRequiredView(source, R.id.interest_code_but, "field 'interestCodeBut' and method 'onViewClicked'");
    target.interestCodeBut = Utils.castView(view, R.id.interest_code_but, "field 'interestCodeBut'", Button.class);
    interestCodeButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pu_tong_teacher, "field 'puTongTeacher' and method 'onViewClicked'");
    target.puTongTeacher = Utils.castView(view, R.id.pu_tong_teacher, "field 'puTongTeacher'", TextView.class);
    puTongTeacherView = view;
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
    ZYInterestClassActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.loginFinsh = null;
    target.interestLinear = null;
    target.infantTeacher = null;
    target.middleTeacher = null;
    target.primaryTeacher = null;
    target.linear = null;
    target.interestNoBut = null;
    target.interestCodeBut = null;
    target.puTongTeacher = null;

    // Detaching each listener stops the views from calling back into the activity after unbinding.
    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
    infantTeacherView.setOnClickListener(null);
    infantTeacherView = null;
    middleTeacherView.setOnClickListener(null);
    middleTeacherView = null;
    primaryTeacherView.setOnClickListener(null);
    primaryTeacherView = null;
    interestCodeButView.setOnClickListener(null);
    interestCodeButView = null;
    puTongTeacherView.setOnClickListener(null);
    puTongTeacherView = null;
  }
}
