/*
 * Fills the download fragment's list, empty-state image and empty-state layout by id on bind, and
 * sets them back to null on unbind so they do not outlive the view.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYDownloadDoneFragment_ViewBinding implements Unbinder {
  private ZYDownloadDoneFragment target;

  @UiThread
  public ZYDownloadDoneFragment_ViewBinding(ZYDownloadDoneFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, with the field name in
    // the message.
    target.downList = Utils.findRequiredViewAsType(source, R.id.down_list, "field 'downList'", ListView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDownloaddoneDataLayout = Utils.findRequiredViewAsType(source, R.id.no_downloaddone_data_layout, "field 'noDownloaddoneDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDownloadDoneFragment target = this.target;
    // Clearing target first makes any second unbind throw rather than run again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all three fields stops the fragment from holding views after onDestroyView.
    target.downList = null;
    target.noDataImg = null;
    target.noDownloaddoneDataLayout = null;
  }
}
