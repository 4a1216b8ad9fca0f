/*
 * Connects ZYCourseDetailFragment's annotated fields to the views of its inflated layout and sends
 * clicks on the collect, download and dy layouts to its onClick. The constructor runs when
 * ButterKnife.bind is called in onCreateView; unbind, called from onDestroyView, nulls those
 * fields and removes the click listeners, and may run only once.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.ZYMyRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ZYCourseDetailFragment_ViewBinding implements Unbinder {
  private ZYCourseDetailFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View dyLayoutView;

  private View downloadLayoutView;

  private View collectLayoutView;

  @UiThread
  public ZYCourseDetailFragment_ViewBinding(final ZYCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type.
    target.classTypeText = Utils.findRequiredViewAsType(source, R.id.class_type_text, "field 'classTypeText'", TextView.class);
    target.collecImg = Utils.findRequiredViewAsType(source, R.id.kecheng_collec_img, "field 'collecImg'", ImageView.class);
    target.downloadImg = Utils.findRequiredViewAsType(source, R.id.kecheng_download_img, "field 'downloadImg'", ImageView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.kecheng_download_text, "field 'downloadText'", TextView.class);
    target.courseDetailList = Utils.findRequiredViewAsType(source, R.id.course_detail_list, "field 'courseDetailList'", ZYMyRecyclerView.class);
    target.lanMuLayout = Utils.findRequiredViewAsType(source, R.id.player_lanmu_layout, "field 'lanMuLayout'", LinearLayout.class);
    target.recycleLayout = Utils.findRequiredViewAsType(source, R.id.recycle_layout, "field 'recycleLayout'", LinearLayout.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame_course, "field 'freshLayout'", PtrFrameLayout.class);
    target.courseDetailLinear = Utils.findRequiredViewAsType(source, R.id.course_detail_linear, "field 'courseDetailLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kecheng_dy_layout, "method 'onClick'");
    dyLayoutView = view;
    // The debouncing listener lets one burst of rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kecheng_collect_layout, "method 'onClick'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kecheng_download_layout, "method 'onClick'");
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseDetailFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTypeText = null;
    target.collecImg = null;
    target.downloadImg = null;
    target.downloadText = null;
    target.courseDetailList = null;
    target.lanMuLayout = null;
    target.recycleLayout = null;
    target.freshLayout = null;
    target.courseDetailLinear = null;

    // Removing the listeners drops their hold on the fragment through the captured target.
    dyLayoutView.setOnClickListener(null);
    dyLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
  }
}
