/*
 * Assigns the nine views of a ZYStudentEvaluateHolder row by id, including the five numbered
 * images, and nulls them again on unbind(). The constructor runs through ButterKnife.bind from the
 * holder, and unbind() reverses exactly the same set of fields. The target reference is the only
 * state: it is set at construction and cleared on the first unbind(), so a second call throws.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZYStudentEvaluateHolder_ViewBinding implements Unbinder {
  private ZYStudentEvaluateHolder target;

  @UiThread
  public ZYStudentEvaluateHolder_ViewBinding(ZYStudentEvaluateHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView; a failed lookup stops the constructor, and the
    // following fields stay null.
    target.studentHeadImage = Utils.findRequiredViewAsType(source, R.id.student_head_image, "field 'studentHeadImage'", CircleImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.studentTime = Utils.findRequiredViewAsType(source, R.id.student_time, "field 'studentTime'", TextView.class);
    // The five image ids are looked up one by one. With four images in the layout, the lookup for
    // student_image5 throws.
    target.studentImage1 = Utils.findRequiredViewAsType(source, R.id.student_image1, "field 'studentImage1'", ImageView.class);
    target.studentImage2 = Utils.findRequiredViewAsType(source, R.id.student_image2, "field 'studentImage2'", ImageView.class);
    target.studentImage3 = Utils.findRequiredViewAsType(source, R.id.student_image3, "field 'studentImage3'", ImageView.class);
    target.studentImage4 = Utils.findRequiredViewAsType(source, R.id.student_image4, "field 'studentImage4'", ImageView.class);
    target.studentImage5 = Utils.findRequiredViewAsType(source, R.id.student_image5, "field 'studentImage5'", ImageView.class);
    target.studentEvaluate = Utils.findRequiredViewAsType(source, R.id.student_evaluate, "field 'studentEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the fields be cleared after this.target is nulled.
    ZYStudentEvaluateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields bound above are nulled here, so the holder keeps no view references after
    // unbind().
    target.studentHeadImage = null;
    target.studentName = null;
    target.studentTime = null;
    target.studentImage1 = null;
    target.studentImage2 = null;
    target.studentImage3 = null;
    target.studentImage4 = null;
    target.studentImage5 = null;
    target.studentEvaluate = null;
  }
}
