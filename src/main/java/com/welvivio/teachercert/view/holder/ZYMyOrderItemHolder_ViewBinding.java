/*
 * Fills ZYMyOrderItemHolder's image and name fields from the item view, then nulls them on
 * unbind(). The target reference is the only state, and it is cleared on the first unbind(), so a
 * second call throws.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyOrderItemHolder_ViewBinding implements Unbinder {
  private ZYMyOrderItemHolder target;

  @UiThread
  public ZYMyOrderItemHolder_ViewBinding(ZYMyOrderItemHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is not the expected widget type.
    target.itemMyOrderImage = Utils.findRequiredViewAsType(source, R.id.item_my_order_image, "field 'itemMyOrderImage'", ImageView.class);
    target.itemMyOrderName = Utils.findRequiredViewAsType(source, R.id.item_my_order_name, "field 'itemMyOrderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyOrderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what makes a repeat unbind() fail.
    this.target = null;

    target.itemMyOrderImage = null;
    target.itemMyOrderName = null;
  }
}
