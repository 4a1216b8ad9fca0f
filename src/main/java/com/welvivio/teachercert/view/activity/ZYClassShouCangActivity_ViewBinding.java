/*
 * Binding class for ZYClassShouCangActivity, in the form ButterKnife uses. The constructor looks
 * up each required view under a root view, casts it to the field's declared type and stores it in
 * the activity. Only the back button gets a click listener, and it calls the no-argument
 * onViewClicked. unbind nulls every bound field, removes that one listener and throws if called a
 * second time.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

public class ZYClassShouCangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ZYClassShouCangActivity target;

  private View topTitleBackView;

  @UiThread
  public ZYClassShouCangActivity_ViewBinding(ZYClassShouCangActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYClassShouCangActivity_ViewBinding(final ZYClassShouCangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the back button id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // Clicks are debounced and forwarded without the view, because the activity handles only one
    // clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    // The cast checks against the custom SlidingTabLayout and ViewPagerUtils types, so the layout
    // must declare these exact classes for those ids.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
    target.downloadManagerViewpager = Utils.findRequiredViewAsType(source, R.id.download_manager_viewpager, "field 'downloadManagerViewpager'", ViewPagerUtils.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDownDataLayout = Utils.findRequiredViewAsType(source, R.id.no_down_data_layout, "field 'noDownDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYClassShouCangActivity target = this.target;
    // Repeated unbind calls throw rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.slTab = null;
    target.downloadManagerViewpager = null;
    target.noDataImg = null;
    target.noDataText = null;
    target.noDownDataLayout = null;

    // The stored back-button view lets unbind detach its listener after the activity's field is
    // already null.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
  }
}
