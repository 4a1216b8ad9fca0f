/*
 * Binding class for ZYChangePasswordActivity, in the form ButterKnife uses. The constructor finds
 * each required view under a root view, casts it to the field's type and stores it in the
 * activity. The back button and the submit button both get debounced click listeners that call
 * onViewClicked with the clicked view. unbind undoes this by nulling the activity's fields and
 * removing both listeners, and it may run only once.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ZYChangePasswordActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View topTitleBackView;

  private View changePasswordButView;

  @UiThread
  public ZYChangePasswordActivity_ViewBinding(ZYChangePasswordActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYChangePasswordActivity_ViewBinding(final ZYChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.changePasswordPhoneNum = Utils.findRequiredViewAsType(source, R.id.change_password_phoneNum, "field 'changePasswordPhoneNum'", TextView.class);
    target.changePasswordOldr = Utils.findRequiredViewAsType(source, R.id.change_password_oldr, "field 'changePasswordOldr'", EditText.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'changePassword'", EditText.class);
    target.changePasswordNew = Utils.findRequiredViewAsType(source, R.id.change_password_new, "field 'changePasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_but, "field 'changePasswordBut' and method 'onViewClicked'");
    target.changePasswordBut = Utils.castView(view, R.id.change_password_but, "field 'changePasswordBut'", Button.class);
    changePasswordButView = view;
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
    ZYChangePasswordActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.changePasswordPhoneNum = null;
    target.changePasswordOldr = null;
    target.changePassword = null;
    target.changePasswordNew = null;
    target.changePasswordBut = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous listeners.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    changePasswordButView.setOnClickListener(null);
    changePasswordButView = null;
  }
}
