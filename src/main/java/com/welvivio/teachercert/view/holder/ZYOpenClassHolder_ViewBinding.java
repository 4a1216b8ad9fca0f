/*
 * Binds nine views of an ongoing-class card onto ZYOpenClassHolder, including a CircleImageView
 * avatar and a GifImageView animation from external libraries. The constructor performs all the
 * lookups, and unbind() nulls the same nine fields. The only state is the target reference, which
 * is cleared on the first unbind(), so a second call throws. The types requested here must match
 * the widgets in the layout, or binding fails.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ZYOpenClassHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind().
   */
  private ZYOpenClassHolder target;

  @UiThread
  public ZYOpenClassHolder_ViewBinding(ZYOpenClassHolder target, View source) {
    this.target = target;

    // Each call throws on a missing id or wrong widget type, and its message names the field from
    // the quoted text.
    target.openClassTime = Utils.findRequiredViewAsType(source, R.id.open_class_time, "field 'openClassTime'", TextView.class);
    target.openClassName = Utils.findRequiredViewAsType(source, R.id.open_class_name, "field 'openClassName'", TextView.class);
    target.openClassMaoshu = Utils.findRequiredViewAsType(source, R.id.open_class_maoshu, "field 'openClassMaoshu'", TextView.class);
    // The avatar must be a CircleImageView in the layout; a plain ImageView under this id fails
    // the type check.
    target.openClassImage = Utils.findRequiredViewAsType(source, R.id.open_class_image, "field 'openClassImage'", CircleImageView.class);
    target.openClassTeacher = Utils.findRequiredViewAsType(source, R.id.open_class_teacher, "field 'openClassTeacher'", TextView.class);
    target.openClassDong = Utils.findRequiredViewAsType(source, R.id.open_class_dong, "field 'openClassDong'", GifImageView.class);
    target.openClassBtName = Utils.findRequiredViewAsType(source, R.id.open_class_btName, "field 'openClassBtName'", TextView.class);
    target.openClassLinear = Utils.findRequiredViewAsType(source, R.id.open_class_linear, "field 'openClassLinear'", LinearLayout.class);
    target.openClassCardVew = Utils.findRequiredViewAsType(source, R.id.open_class_cardVew, "field 'openClassCardVew'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYOpenClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so repeated unbinding is detected by the null check.
    this.target = null;

    target.openClassTime = null;
    target.openClassName = null;
    target.openClassMaoshu = null;
    target.openClassImage = null;
    target.openClassTeacher = null;
    target.openClassDong = null;
    target.openClassBtName = null;
    target.openClassLinear = null;
    target.openClassCardVew = null;
  }
}
