/*
 * Connects ZYOrderPayActivity's annotated fields to the views of its layout and routes clicks on
 * the back icon, the two payment rows and the pay button to onViewClicked. The constructor looks
 * up each view by id under the given root and keeps the four clickable views so unbind can detach
 * their listeners. unbind nulls every field and may run only once per binding.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYOrderPayActivity_ViewBinding implements Unbinder {
  private ZYOrderPayActivity target;

  private View viewTopTitleBack;

  private View viewZhifubao;

  private View viewWeixin;

  private View viewOrderPayBut;

  @UiThread
  public ZYOrderPayActivity_ViewBinding(ZYOrderPayActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYOrderPayActivity_ViewBinding(final ZYOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    viewTopTitleBack = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap on the pay button starts one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers need only the combined lookup and type check.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.orderPayImage = Utils.findRequiredViewAsType(source, R.id.order_pay_image, "field 'orderPayImage'", ImageView.class);
    target.orderPayName = Utils.findRequiredViewAsType(source, R.id.order_pay_name, "field 'orderPayName'", TextView.class);
    target.courseDetailsMoney = Utils.findRequiredViewAsType(source, R.id.course_details_money, "field 'courseDetailsMoney'", TextView.class);
    target.zhifubaoLogo = Utils.findRequiredViewAsType(source, R.id.zhifubao_logo, "field 'zhifubaoLogo'", ImageView.class);
    target.zhifubaoText = Utils.findRequiredViewAsType(source, R.id.zhifubao_text, "field 'zhifubaoText'", TextView.class);
    target.zhifubaoCheckBox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkBox, "field 'zhifubaoCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_details_zhifubao, "field 'activityOrderDetailsZhifubao' and method 'onViewClicked'");
    target.activityOrderDetailsZhifubao = Utils.castView(view, R.id.activity_order_details_zhifubao, "field 'activityOrderDetailsZhifubao'", RelativeLayout.class);
    viewZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weixinLogo = Utils.findRequiredViewAsType(source, R.id.weixin_logo, "field 'weixinLogo'", ImageView.class);
    target.weixinCheckBox = Utils.findRequiredViewAsType(source, R.id.weixin_checkBox, "field 'weixinCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_details_weixin, "field 'activityOrderDetailsWeixin' and method 'onViewClicked'");
    target.activityOrderDetailsWeixin = Utils.castView(view, R.id.activity_order_details_weixin, "field 'activityOrderDetailsWeixin'", RelativeLayout.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderPayMoney = Utils.findRequiredViewAsType(source, R.id.order_pay_money, "field 'orderPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_but, "field 'orderPayBut' and method 'onViewClicked'");
    target.orderPayBut = Utils.castView(view, R.id.order_pay_but, "field 'orderPayBut'", Button.class);
    viewOrderPayBut = view;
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
    ZYOrderPayActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the guard above catches any later call.
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.orderPayImage = null;
    target.orderPayName = null;
    target.courseDetailsMoney = null;
    target.zhifubaoLogo = null;
    target.zhifubaoText = null;
    target.zhifubaoCheckBox = null;
    target.activityOrderDetailsZhifubao = null;
    target.weixinLogo = null;
    target.weixinCheckBox = null;
    target.activityOrderDetailsWeixin = null;
    target.orderPayMoney = null;
    target.orderPayBut = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewZhifubao.setOnClickListener(null);
    viewZhifubao = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewOrderPayBut.setOnClickListener(null);
    viewOrderPayBut = null;
  }
}
