/*
 * Connects views from a layout root to the fields of ZYDownDetailManagerActivity and later
 * disconnects them. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor. That constructor looks up each view by id; Butter Knife's
 * findRequired* helpers throw when a view is absent or has the wrong type. It also gives the close
 * image a debounced click listener that calls target.onViewClicked(). unbind is meant to run once
 * after construction: it nulls the fields and detaches the listener, and a second call throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYDownDetailManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are cleared, which unbind checks.
   */
  private ZYDownDetailManagerActivity target;

  /**
   * Kept apart from the target's field because unbind nulls that field first but must still remove
   * the listener from this same view.
   */
  private View downloadManagerFinshView;

  @UiThread
  public ZYDownDetailManagerActivity_ViewBinding(ZYDownDetailManagerActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDownDetailManagerActivity_ViewBinding(final ZYDownDetailManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.avtivityDowndetailList = Utils.findRequiredViewAsType(source, R.id.avtivity_downdetail_list, "field 'avtivityDowndetailList'", ListView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDowndetailDataLayout = Utils.findRequiredViewAsType(source, R.id.no_downdetail_data_layout, "field 'noDowndetailDataLayout'", RelativeLayout.class);
    // The view is fetched untyped so that one reference can be both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.download_manager_finsh, "field 'downloadManagerFinsh' and method 'onViewClicked'");
    target.downloadManagerFinsh = Utils.castView(view, R.id.download_manager_finsh, "field 'downloadManagerFinsh'", ImageView.class);
    downloadManagerFinshView = view;
    // Debouncing suppresses a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.downloadManagerRela = Utils.findRequiredViewAsType(source, R.id.download_manager_rela, "field 'downloadManagerRela'", RelativeLayout.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.foot_list = Utils.findRequiredViewAsType(source, R.id.foot_list, "field 'foot_list'", LinearLayout.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", TextView.class);
    target.delete_num = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'delete_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDownDetailManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the guard above.
    this.target = null;

    target.avtivityDowndetailList = null;
    target.noDataImg = null;
    target.noDowndetailDataLayout = null;
    target.downloadManagerFinsh = null;
    target.downloadManagerRela = null;
    target.tv_manage = null;
    target.foot_list = null;
    target.check_all = null;
    target.delete_num = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    downloadManagerFinshView.setOnClickListener(null);
    downloadManagerFinshView = null;
  }
}
