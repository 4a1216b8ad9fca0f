/*
 * Assigns the six views of a ZYMyRecordsHolder row by id and clears them on unbind(). The body
 * here must be a RelativeLayout; the error holder binds the same body id as a LinearLayout, so
 * each layout that uses that id must match its own holder's type. After the first unbind() the
 * stored target is null, and a second call throws.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyRecordsHolder_ViewBinding implements Unbinder {
  private ZYMyRecordsHolder target;

  @UiThread
  public ZYMyRecordsHolder_ViewBinding(ZYMyRecordsHolder target, View source) {
    this.target = target;

    // A type mismatch, such as a LinearLayout under R.id.body, throws here with the text "field
    // 'body'" in the message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyRecordsHolder target = this.target;
    // The local copy is taken before this.target is nulled, so the fields below can still be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvRight = null;
    target.tvState = null;
  }
}
