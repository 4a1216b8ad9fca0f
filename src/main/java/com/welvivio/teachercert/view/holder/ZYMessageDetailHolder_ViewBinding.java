/*
 * Binds and later clears the two TextView fields of a ZYMessageDetailHolder. Each field comes from
 * a checked lookup by id in the source view. unbind nulls both fields and may run once only.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMessageDetailHolder_ViewBinding implements Unbinder {
  private ZYMessageDetailHolder target;

  @UiThread
  public ZYMessageDetailHolder_ViewBinding(ZYMessageDetailHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // This lookup throws if the image_content view is not a TextView, even though its id suggests
    // an image.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'imageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMessageDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imageContent = null;
  }
}
