/*
 * Sets ZYReportNewHolder's one text field from the item view and clears it on unbind(); a second
 * unbind() throws.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYReportNewHolder_ViewBinding implements Unbinder {
  private ZYReportNewHolder target;

  @UiThread
  public ZYReportNewHolder_ViewBinding(ZYReportNewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks tv_content or it is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYReportNewHolder target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
