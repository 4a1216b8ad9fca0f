/*
 * Binds the five row views of a ZYMoKaoHolder by id and clears them on unbind. The constructor
 * assigns each field after a checked lookup and cast, and unbind nulls those same fields. It
 * allows only one unbind.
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

public class ZYMoKaoHolder_ViewBinding implements Unbinder {
  private ZYMoKaoHolder target;

  @UiThread
  public ZYMoKaoHolder_ViewBinding(ZYMoKaoHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here, naming the field in the message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMoKaoHolder target = this.target;
    // A null target means the fields were already cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvState1 = null;
  }
}
