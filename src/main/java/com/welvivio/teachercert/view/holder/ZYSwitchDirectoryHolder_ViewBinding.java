/*
 * Sets and clears the single text view field of a ZYSwitchDirectoryHolder.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYSwitchDirectoryHolder_ViewBinding implements Unbinder {
  private ZYSwitchDirectoryHolder target;

  @UiThread
  public ZYSwitchDirectoryHolder_ViewBinding(ZYSwitchDirectoryHolder target, View source) {
    this.target = target;

    // Throws, quoting the field description, if the swith_directory_text id is absent from source
    // or is not a TextView.
    target.swithDirectoryText = Utils.findRequiredViewAsType(source, R.id.swith_directory_text, "field 'swithDirectoryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSwitchDirectoryHolder target = this.target;
    // A binding can be undone only once, and a repeat call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swithDirectoryText = null;
  }
}
