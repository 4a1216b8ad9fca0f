/*
 * Binds the download screen's views to a ZYDownloadProgressActivity. The constructor finds each
 * required view under the source root, casts it to its widget type and stores it in the activity's
 * fields. Four clickable views also get debounced click listeners that pass the clicked view to
 * onViewClicked(View); this class keeps references to those four so unbind can detach the
 * listeners. unbind nulls every bound field and listener, and it can run only once per instance.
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

public class ZYDownloadProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a null value also marks the bindings as
   * already cleared.
   */
  private ZYDownloadProgressActivity target;

  /**
   * Stored only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose.
   */
  private View viewDownloadProgressFinsh;

  private View viewDownloadProgressBianji;

  private View viewDownloadSelectAll;

  private View viewDownloadDelete;

  @UiThread
  public ZYDownloadProgressActivity_ViewBinding(ZYDownloadProgressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDownloadProgressActivity_ViewBinding(final ZYDownloadProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is not found, naming
    // the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.download_progress_finsh, "field 'downloadProgressFinsh' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout change to another widget type
    // fails here at bind time rather than at first use.
    target.downloadProgressFinsh = Utils.castView(view, R.id.download_progress_finsh, "field 'downloadProgressFinsh'", ImageView.class);
    viewDownloadProgressFinsh = view;
    // All four clickable views share onViewClicked(View), which must switch on v.getId() to tell
    // them apart. The debouncing listener keeps a rapid double tap from dispatching twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_progress_bianji, "field 'downloadProgressBianji' and method 'onViewClicked'");
    target.downloadProgressBianji = Utils.castView(view, R.id.download_progress_bianji, "field 'downloadProgressBianji'", TextView.class);
    viewDownloadProgressBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference
    // for unbind.
    target.downloadProgressRela = Utils.findRequiredViewAsType(source, R.id.download_progress_rela, "field 'downloadProgressRela'", RelativeLayout.class);
    target.downList = Utils.findRequiredViewAsType(source, R.id.down_list, "field 'downList'", ListView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDownloaddoneDataLayout = Utils.findRequiredViewAsType(source, R.id.no_downloaddone_data_layout, "field 'noDownloaddoneDataLayout'", RelativeLayout.class);
    target.downloadSelectAllText = Utils.findRequiredViewAsType(source, R.id.download_selectAll_text, "field 'downloadSelectAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_selectAll, "field 'downloadSelectAll' and method 'onViewClicked'");
    target.downloadSelectAll = Utils.castView(view, R.id.download_selectAll, "field 'downloadSelectAll'", RelativeLayout.class);
    viewDownloadSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_delete, "field 'downloadDelete' and method 'onViewClicked'");
    target.downloadDelete = Utils.castView(view, R.id.download_delete, "field 'downloadDelete'", TextView.class);
    viewDownloadDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downloadSelectDeleteLayout = Utils.findRequiredViewAsType(source, R.id.download_select_delete_layout, "field 'downloadSelectDeleteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDownloadProgressActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding these views once it is unbound.
    target.downloadProgressFinsh = null;
    target.downloadProgressBianji = null;
    target.downloadProgressRela = null;
    target.downList = null;
    target.noDataImg = null;
    target.noDownloaddoneDataLayout = null;
    target.downloadSelectAllText = null;
    target.downloadSelectAll = null;
    target.downloadDelete = null;
    target.downloadSelectDeleteLayout = null;

    // Removing each listener drops the anonymous listener's captured target, so the views no
    // longer keep the activity reachable.
    viewDownloadProgressFinsh.setOnClickListener(null);
    viewDownloadProgressFinsh = null;
    viewDownloadProgressBianji.setOnClickListener(null);
    viewDownloadProgressBianji = null;
    viewDownloadSelectAll.setOnClickListener(null);
    viewDownloadSelectAll = null;
    viewDownloadDelete.setOnClickListener(null);
    viewDownloadDelete = null;
  }
}
