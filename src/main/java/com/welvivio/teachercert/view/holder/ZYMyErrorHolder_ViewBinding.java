/*
 * Wires four views of an inflated row onto a ZYMyErrorHolder's public fields, one id lookup each,
 * and later clears them again. The constructor does all the binding and unbind() undoes it. The
 * held target is the only state: it is set once and nulled on the first unbind(), so each instance
 * can be unbound only once.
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

public class ZYMyErrorHolder_ViewBinding implements Unbinder {
  private ZYMyErrorHolder target;

  @UiThread
  public ZYMyErrorHolder_ViewBinding(ZYMyErrorHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted field name appears in that error; a failure leaves the earlier fields already set.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyErrorHolder target = this.target;
    // Nulling this.target before the fields makes a second unbind() fail here rather than silently
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
