/*
 * Binds the four row views of a ZYMyCollectionHolder by id and releases them on unbind. The
 * constructor assigns each field after a checked lookup and cast, and unbind nulls the same
 * fields. It allows exactly one unbind.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyCollectionHolder_ViewBinding implements Unbinder {
  private ZYMyCollectionHolder target;

  @UiThread
  public ZYMyCollectionHolder_ViewBinding(ZYMyCollectionHolder target, View source) {
    this.target = target;

    // The body layout must be a LinearLayout or a subclass of it; any other class throws here with
    // the field name in the message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCollectionHolder target = this.target;
    // Null here means the bindings were cleared earlier, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
