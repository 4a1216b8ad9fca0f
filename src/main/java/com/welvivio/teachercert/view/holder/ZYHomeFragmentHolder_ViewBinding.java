/*
 * Binds the six row views of a ZYHomeFragmentHolder by id and releases them on unbind. The
 * constructor sets each field through a checked lookup and cast, and unbind nulls the same six
 * fields. unbind runs at most once, after construction.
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

public class ZYHomeFragmentHolder_ViewBinding implements Unbinder {
  private ZYHomeFragmentHolder target;

  @UiThread
  public ZYHomeFragmentHolder_ViewBinding(ZYHomeFragmentHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong class, so a partly bound holder never returns from here.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYHomeFragmentHolder target = this.target;
    // Once the target is null the fields are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvState1 = null;
    target.tvState2 = null;
  }
}
