/*
 * Fills the fourteen view fields of a ZYClassHolder from its row view and later releases them. The
 * constructor looks up each child view by id in the source view, casts it to the declared class
 * and stores it in the holder's public field. unbind nulls every one of those fields and the
 * stored target. Calls must go constructor first, then unbind at most once, because a second
 * unbind finds the target already cleared and throws.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYClassHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null only after unbind, and that null is what marks the binding
   * as cleared.
   */
  private ZYClassHolder target;

  @UiThread
  public ZYClassHolder_ViewBinding(ZYClassHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not the
    // given class; the quoted field name is used in that error message.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
    target.classTejia = Utils.findRequiredViewAsType(source, R.id.class_tejia, "field 'classTejia'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.classContent = Utils.findRequiredViewAsType(source, R.id.class_content, "field 'classContent'", TextView.class);
    target.classImage1 = Utils.findRequiredViewAsType(source, R.id.class_image1, "field 'classImage1'", ImageView.class);
    target.classImageText1 = Utils.findRequiredViewAsType(source, R.id.class_image_text1, "field 'classImageText1'", TextView.class);
    target.classImage2 = Utils.findRequiredViewAsType(source, R.id.class_image2, "field 'classImage2'", ImageView.class);
    target.classImageText2 = Utils.findRequiredViewAsType(source, R.id.class_image_text2, "field 'classImageText2'", TextView.class);
    target.classImage3 = Utils.findRequiredViewAsType(source, R.id.class_image3, "field 'classImage3'", ImageView.class);
    target.classImageText3 = Utils.findRequiredViewAsType(source, R.id.class_image_text3, "field 'classImageText3'", TextView.class);
    target.classImage4 = Utils.findRequiredViewAsType(source, R.id.class_image4, "field 'classImage4'", ImageView.class);
    target.classMoney = Utils.findRequiredViewAsType(source, R.id.class_money, "field 'classMoney'", TextView.class);
    target.classGoumaiText = Utils.findRequiredViewAsType(source, R.id.class_goumai_text, "field 'classGoumaiText'", TextView.class);
    target.classItemCard = Utils.findRequiredViewAsType(source, R.id.class_item_card, "field 'classItemCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYClassHolder target = this.target;
    // Guards against a second unbind: a null target means the fields were already cleared, so the
    // call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the field loop means any later unbind call reaches the guard
    // above.
    this.target = null;

    // Nulling each field removes the holder's references to its views, so those views are no
    // longer held through the holder once unbind returns.
    target.classTitle = null;
    target.classTejia = null;
    target.className = null;
    target.classContent = null;
    target.classImage1 = null;
    target.classImageText1 = null;
    target.classImage2 = null;
    target.classImageText2 = null;
    target.classImage3 = null;
    target.classImageText3 = null;
    target.classImage4 = null;
    target.classMoney = null;
    target.classGoumaiText = null;
    target.classItemCard = null;
  }
}
