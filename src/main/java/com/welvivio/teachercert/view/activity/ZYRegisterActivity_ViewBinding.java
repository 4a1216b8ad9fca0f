/*
 * Binds the ten annotated view fields of ZYRegisterActivity to its layout and attaches debouncing
 * click listeners to the six views listed in its @OnClick. Each listener passes the clicked view
 * to onViewClicked so that the id switch there decides the action. unbind nulls the fields, then
 * detaches the listeners through its own saved references, and may run only once.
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

public class ZYRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind, which is the state the second-call check tests.
   */
  private ZYRegisterActivity target;

  /**
   * One saved reference per listened view, needed because unbind clears the activity fields first.
   */
  private View viewRegisterFinsh;

  private View viewQingchu;

  private View viewRegisterBut;

  private View viewRegisterLogin;

  private View viewAdvisoryLinear;

  private View viewWangjiPassword;

  @UiThread
  public ZYRegisterActivity_ViewBinding(ZYRegisterActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYRegisterActivity_ViewBinding(final ZYRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.register_finsh, "field 'registerFinsh' and method 'onViewClicked'");
    target.registerFinsh = Utils.castView(view, R.id.register_finsh, "field 'registerFinsh'", ImageView.class);
    viewRegisterFinsh = view;
    // Rapid repeat taps are dropped, so a double tap on a request button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // The text field gets no listener here; the activity adds its own text watcher in initViews
    // using this field.
    target.phoneEditext = Utils.findRequiredViewAsType(source, R.id.phone_editext, "field 'phoneEditext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qingchu, "field 'qingchu' and method 'onViewClicked'");
    target.qingchu = Utils.castView(view, R.id.qingchu, "field 'qingchu'", ImageView.class);
    viewQingchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_but, "field 'registerBut' and method 'onViewClicked'");
    target.registerBut = Utils.castView(view, R.id.register_but, "field 'registerBut'", Button.class);
    viewRegisterBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", TextView.class);
    viewRegisterLogin = view;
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
    // The reset button is wired even while hidden, so its click still reaches the reset request if
    // it is ever shown.
    view = Utils.findRequiredView(source, R.id.wangji_password, "field 'wangjiPassword' and method 'onViewClicked'");
    target.wangjiPassword = Utils.castView(view, R.id.wangji_password, "field 'wangjiPassword'", Button.class);
    viewWangjiPassword = view;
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
    ZYRegisterActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to the layout's views.
    target.registerFinsh = null;
    target.registerTitle = null;
    target.bottomLayout = null;
    target.phoneEditext = null;
    target.qingchu = null;
    target.registerBut = null;
    target.registerLogin = null;
    target.advisoryPhone = null;
    target.advisoryLinear = null;
    target.wangjiPassword = null;

    // Listeners are detached through the saved views because the matching activity fields are
    // already null.
    viewRegisterFinsh.setOnClickListener(null);
    viewRegisterFinsh = null;
    viewQingchu.setOnClickListener(null);
    viewQingchu = null;
    viewRegisterBut.setOnClickListener(null);
    viewRegisterBut = null;
    viewRegisterLogin.setOnClickListener(null);
    viewRegisterLogin = null;
    viewAdvisoryLinear.setOnClickListener(null);
    viewAdvisoryLinear = null;
    viewWangjiPassword.setOnClickListener(null);
    viewWangjiPassword = null;
  }
}
