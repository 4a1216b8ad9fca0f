/*
 * Connects ZYNewPassWordActivity's seven view fields to the layout and routes clicks on five of
 * them to the single onViewClicked(View) handler. The constructor finds each id under a root view
 * and casts it to the field's type. It then attaches a debouncing listener that passes the clicked
 * view on, so the handler can switch on its id. The five view* fields keep those clickable views,
 * so unbind can detach their listeners after clearing the activity's fields.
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

public class ZYNewPassWordActivity_ViewBinding implements Unbinder {
  private ZYNewPassWordActivity target;

  private View viewTopTitleBack;

  private View viewSeeNewPassword;

  private View viewNoSeeNewPassword;

  private View viewNewPasswordBut;

  private View viewNewPasswordText;

  @UiThread
  public ZYNewPassWordActivity_ViewBinding(ZYNewPassWordActivity target) {
    // The decor view is the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYNewPassWordActivity_ViewBinding(final ZYNewPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the views apart by id; every listener in this class
        // makes the same call.
        target.onViewClicked(v);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    // The title and the password field have no click handler, so each is found and cast in one
    // step and not kept in a view* field.
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.See_new_password, "field 'SeeNewPassword' and method 'onViewClicked'");
    target.SeeNewPassword = Utils.castView(view, R.id.See_new_password, "field 'SeeNewPassword'", ImageView.class);
    viewSeeNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoSee_new_password, "field 'NoSeeNewPassword' and method 'onViewClicked'");
    target.NoSeeNewPassword = Utils.castView(view, R.id.NoSee_new_password, "field 'NoSeeNewPassword'", ImageView.class);
    viewNoSeeNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_but, "field 'newPasswordBut' and method 'onViewClicked'");
    target.newPasswordBut = Utils.castView(view, R.id.new_password_but, "field 'newPasswordBut'", Button.class);
    viewNewPasswordBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_text, "field 'newPasswordText' and method 'onViewClicked'");
    target.newPasswordText = Utils.castView(view, R.id.new_password_text, "field 'newPasswordText'", TextView.class);
    viewNewPasswordText = view;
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
    ZYNewPassWordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.newPassword = null;
    target.SeeNewPassword = null;
    target.NoSeeNewPassword = null;
    target.newPasswordBut = null;
    target.newPasswordText = null;

    // The listeners capture the activity, so each one is removed from its kept view and the view
    // reference is dropped.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewSeeNewPassword.setOnClickListener(null);
    viewSeeNewPassword = null;
    viewNoSeeNewPassword.setOnClickListener(null);
    viewNoSeeNewPassword = null;
    viewNewPasswordBut.setOnClickListener(null);
    viewNewPasswordBut = null;
    viewNewPasswordText.setOnClickListener(null);
    viewNewPasswordText = null;
  }
}
