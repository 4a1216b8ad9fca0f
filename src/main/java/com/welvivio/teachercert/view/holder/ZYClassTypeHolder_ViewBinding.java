/*
 * Copies five child views from a row view into a ZYClassTypeHolder's fields and clears them again
 * on unbind. Each lookup goes by id and casts to the field's class. unbind may run only once,
 * since it nulls the target it checks.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYClassTypeHolder_ViewBinding implements Unbinder {
  private ZYClassTypeHolder target;

  @UiThread
  public ZYClassTypeHolder_ViewBinding(ZYClassTypeHolder target, View source) {
    this.target = target;

    target.classTypeName = Utils.findRequiredViewAsType(source, R.id.class_type_name, "field 'classTypeName'", TextView.class);
    // The cast target is ImageView, so the layout view with this id must be an ImageView or a
    // subclass, or the lookup throws.
    target.classTypeBofangImage = Utils.findRequiredViewAsType(source, R.id.class_type_bofang_image, "field 'classTypeBofangImage'", ImageView.class);
    target.classTypeTime = Utils.findRequiredViewAsType(source, R.id.class_type_time, "field 'classTypeTime'", TextView.class);
    // The same rule holds for the Button: the view found under this id must be a Button or a
    // subclass of it.
    target.classTypeBut = Utils.findRequiredViewAsType(source, R.id.class_type_but, "field 'classTypeBut'", Button.class);
    target.classTypeCard = Utils.findRequiredViewAsType(source, R.id.class_type_card, "field 'classTypeCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYClassTypeHolder target = this.target;
    // A null target shows that the bindings were cleared before, so a repeated unbind throws
    // instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTypeName = null;
    target.classTypeBofangImage = null;
    target.classTypeTime = null;
    target.classTypeBut = null;
    target.classTypeCard = null;
  }
}
