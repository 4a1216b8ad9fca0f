/*
 * Performs the view lookups for ZYMyOrderHolder, assigning nine views from the row's root to its
 * public fields, and clears them on unbind(). ButterKnife.bind in the holder's constructor reaches
 * the constructor here, so every field is set before the adapter first uses the holder. Only the
 * target reference is stored: it lives from construction until the first unbind(), and a second
 * call throws. The constructor is marked @UiThread because it reads the view tree.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind() has run.
   */
  private ZYMyOrderHolder target;

  @UiThread
  public ZYMyOrderHolder_ViewBinding(ZYMyOrderHolder target, View source) {
    this.target = target;

    // Lookups run in this order, not declaration order; if one id is absent, the exception stops
    // the constructor and the remaining fields stay null.
    target.myOrderTime = Utils.findRequiredViewAsType(source, R.id.my_order_time, "field 'myOrderTime'", TextView.class);
    target.myOrderrRecycler = Utils.findRequiredViewAsType(source, R.id.my_order_recycler, "field 'myOrderrRecycler'", RecyclerView.class);
    target.myOrderMoney = Utils.findRequiredViewAsType(source, R.id.my_order_money, "field 'myOrderMoney'", TextView.class);
    target.myOrderNum = Utils.findRequiredViewAsType(source, R.id.my_order_num, "field 'myOrderNum'", TextView.class);
    target.myOrderQuxiao = Utils.findRequiredViewAsType(source, R.id.my_order_quxiao, "field 'myOrderQuxiao'", Button.class);
    target.myOrderLizhi = Utils.findRequiredViewAsType(source, R.id.my_order_lizhi, "field 'myOrderLizhi'", Button.class);
    target.myOrderState = Utils.findRequiredViewAsType(source, R.id.my_order_state, "field 'myOrderState'", TextView.class);
    target.myOrderLinear = Utils.findRequiredViewAsType(source, R.id.my_order_linear, "field 'myOrderLinear'", LinearLayout.class);
    target.myOrderImage = Utils.findRequiredViewAsType(source, R.id.my_order_image, "field 'myOrderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() hits the null check and throws.
    this.target = null;

    // Dropping each view reference lets the row's views be released even if the holder object
    // lingers.
    target.myOrderTime = null;
    target.myOrderrRecycler = null;
    target.myOrderMoney = null;
    target.myOrderNum = null;
    target.myOrderQuxiao = null;
    target.myOrderLizhi = null;
    target.myOrderState = null;
    target.myOrderLinear = null;
    target.myOrderImage = null;
  }
}
