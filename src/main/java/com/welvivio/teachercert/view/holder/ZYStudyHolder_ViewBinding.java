/*
 * Connects a ZYStudyHolder to the views of its item layout and later cuts those links. The
 * constructor fills four public holder fields from the source view, and unbind empties them again,
 * at most once per binding.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYStudyHolder_ViewBinding implements Unbinder {
  private ZYStudyHolder target;

  /**
   * Each lookup throws, quoting the given field description, when the id is missing from source or
   * the view has another type, so layout and holder must agree.
   */
  @UiThread
  public ZYStudyHolder_ViewBinding(ZYStudyHolder target, View source) {
    this.target = target;

    target.studyItemName = Utils.findRequiredViewAsType(source, R.id.study_item_name, "field 'studyItemName'", TextView.class);
    target.studyItemClassNum = Utils.findRequiredViewAsType(source, R.id.study_item_classNum, "field 'studyItemClassNum'", TextView.class);
    target.studyItemRela = Utils.findRequiredViewAsType(source, R.id.study_item_rela, "field 'studyItemRela'", RelativeLayout.class);
    target.studyItemImage = Utils.findRequiredViewAsType(source, R.id.study_item_image, "field 'studyItemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYStudyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.studyItemName = null;
    target.studyItemClassNum = null;
    target.studyItemRela = null;
    target.studyItemImage = null;
  }
}
