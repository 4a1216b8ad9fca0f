/*
 * Connects ZYPhoneCodeActivity's annotated view fields to views in its layout and wires clicks for
 * four of them. The constructor looks up each required id under the source view, casts it to the
 * field's type and, for clickable ids, attaches a debouncing listener that passes the view to
 * onViewClicked. unbind reverses all of this and may run only once. Ids, field types and the set
 * of listened views have to match the @BindView and @OnClick annotations on the activity.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.PhoneCode;

public class ZYPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second call is detected.
   */
  private ZYPhoneCodeActivity target;

  /**
   * Listened views are kept here as well as in the activity because unbind clears the activity
   * fields before it removes the listeners.
   */
  private View viewLoginFinsh;

  private View viewCountDownTime;

  private View viewPhoneCodeBut;

  private View viewAdvisoryLinear;

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(ZYPhoneCodeActivity target) {
    // One-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(final ZYPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description when the id is absent, so a layout change
    // shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on close or confirm
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.Count_down_time, "field 'CountDownTime' and method 'onViewClicked'");
    target.CountDownTime = Utils.castView(view, R.id.Count_down_time, "field 'CountDownTime'", TextView.class);
    viewCountDownTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code_but, "field 'phoneCodeBut' and method 'onViewClicked'");
    target.phoneCodeBut = Utils.castView(view, R.id.phone_code_but, "field 'phoneCodeBut'", Button.class);
    viewPhoneCodeBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // phoneNoBut is only assigned and gets no listener here, so tapping it reaches no handler.
    target.phoneNoBut = Utils.findRequiredViewAsType(source, R.id.phone_no_but, "field 'phoneNoBut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYPhoneCodeActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.loginFinsh = null;
    target.bottomLayout = null;
    target.pc1 = null;
    target.CountDownTime = null;
    target.phoneCodeBut = null;
    target.advisoryPhone = null;
    target.advisoryLinear = null;
    target.phoneNoBut = null;

    // Listeners are removed through the saved references, since the matching activity fields are
    // already null by now.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
    viewCountDownTime.setOnClickListener(null);
    viewCountDownTime = null;
    viewPhoneCodeBut.setOnClickListener(null);
    viewPhoneCodeBut = null;
    viewAdvisoryLinear.setOnClickListener(null);
    viewAdvisoryLinear = null;
  }
}
