/*
 * Connects ZYClassShouCangLieBaoActivity's view fields and its back-button handler to the views of
 * a layout, then disconnects them again. The constructor finds each id under a source view and
 * stores it in the activity's field. The one-argument form uses the activity window's decor view
 * as that source. The back image keeps its own reference here so unbind() can detach its click
 * listener. unbind() nulls every field it filled and may run only once.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYClassShouCangLieBaoActivity_ViewBinding implements Unbinder {
  private ZYClassShouCangLieBaoActivity target;

  /**
   * Kept apart from target.topTitleBack so unbind() can still remove the listener after the
   * activity's field has been cleared.
   */
  private View viewTopTitleBack;

  @UiThread
  public ZYClassShouCangLieBaoActivity_ViewBinding(ZYClassShouCangLieBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYClassShouCangLieBaoActivity_ViewBinding(final ZYClassShouCangLieBaoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // If the id is absent or the view has another type, each required lookup throws an
    // IllegalStateException naming the field, so a layout change fails here and not later.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.shoucangList = Utils.findRequiredViewAsType(source, R.id.shoucang_list, "field 'shoucangList'", RecyclerView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDownloaddoneDataLayout = Utils.findRequiredViewAsType(source, R.id.no_downloaddone_data_layout, "field 'noDownloaddoneDataLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYClassShouCangLieBaoActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.shoucangList = null;
    target.noDataImg = null;
    target.noDownloaddoneDataLayout = null;
    target.mRefreshLayout = null;

    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
