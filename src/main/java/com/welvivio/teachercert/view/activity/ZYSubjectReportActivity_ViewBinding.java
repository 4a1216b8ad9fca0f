/*
 * Binds the views of the subject report screen to fields of ZYSubjectReportActivity through
 * ButterKnife's lookup helpers and routes six click targets to the activity's onClick(View). The
 * constructor resolves every view by resource id under a root, casts it to the declared field type
 * and writes it into the activity; five of the click targets are also stored as fields, while
 * activity_subject_bt is bound for its click only. unbind() may run once: it clears the activity
 * fields, then detaches each listener and forgets the held views.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.utils.ArcProgress;

/**
 * Stores the activity and the six clickable views separately from the activity fields, because
 * unbind() clears those fields before it removes listeners.
 */
public class ZYSubjectReportActivity_ViewBinding implements Unbinder {
  private ZYSubjectReportActivity target;

  private View viewTopTitleBack;

  private View viewReportErrorSubjectJiexi;

  private View viewReportAllSubjectJiexi;

  private View viewReportRedo;

  private View viewTopShare;

  private View viewActivitySubjectBt;

  /**
   * Binds against the window's decor view, so the content view must already be set; a missing id
   * throws IllegalStateException.
   */
  @UiThread
  public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and the first missing id or wrong widget type throws, leaving
   * the fields before it assigned and the later ones untouched by this binding.
   */
  @UiThread
  public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both checks that the view exists and casts it to the given
    // class, so changing a widget type in the layout requires changing the activity field's type
    // too.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dati_report_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'mArcProgress'", ArcProgress.class);
    target.mDefenTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defen, "field 'mDefenTextview'", TextView.class);
    target.mDefenTwoTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defentwo, "field 'mDefenTwoTextview'", TextView.class);
    target.mZhengQueLvTextView = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv, "field 'mZhengQueLvTextView'", TextView.class);
    target.mSpendTimeView = Utils.findRequiredViewAsType(source, R.id.report_use_time, "field 'mSpendTimeView'", TextView.class);
    target.mZongFenView = Utils.findRequiredViewAsType(source, R.id.report_zongfen, "field 'mZongFenView'", TextView.class);
    // top_title_back is bound both as an ImageView field and as a click target; the untyped view
    // is kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // The debouncing listener ignores extra clicks until the main thread has handled the current
    // one, which keeps a double tap from reaching onClick twice.
    viewTopTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.defenLayout = Utils.findRequiredViewAsType(source, R.id.defen_layout, "field 'defenLayout'", RelativeLayout.class);
    target.datiTopArcProgress = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress, "field 'datiTopArcProgress'", RelativeLayout.class);
    target.activitySubjectReportRl = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl, "field 'activitySubjectReportRl'", RelativeLayout.class);
    // This id is cast to ArcProgress even though the field name ends in Text, so the layout must
    // place an ArcProgress here.
    target.reportDefenProgressText = Utils.findRequiredViewAsType(source, R.id.report_defen_progress_text, "field 'reportDefenProgressText'", ArcProgress.class);
    target.datiReportDefenText = Utils.findRequiredViewAsType(source, R.id.dati_report_defen_text, "field 'datiReportDefenText'", TextView.class);
    target.defenLayoutText = Utils.findRequiredViewAsType(source, R.id.defen_layout_text, "field 'defenLayoutText'", RelativeLayout.class);
    target.activitySubjectNumber = Utils.findRequiredViewAsType(source, R.id.activity_subject_number, "field 'activitySubjectNumber'", TextView.class);
    target.activitySubjectNumberTotal = Utils.findRequiredViewAsType(source, R.id.activity_subject_number_total, "field 'activitySubjectNumberTotal'", TextView.class);
    target.datiTopArcProgressText = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress_text, "field 'datiTopArcProgressText'", RelativeLayout.class);
    target.reportDefenZhengquelvText = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv_text, "field 'reportDefenZhengquelvText'", TextView.class);
    target.reportUseTimeText = Utils.findRequiredViewAsType(source, R.id.report_use_time_text, "field 'reportUseTimeText'", TextView.class);
    target.activitySubjectAll = Utils.findRequiredViewAsType(source, R.id.activity_subject_all, "field 'activitySubjectAll'", LinearLayout.class);
    target.reportZongfenText = Utils.findRequiredViewAsType(source, R.id.report_zongfen_text, "field 'reportZongfenText'", TextView.class);
    target.activitySubjectReportRlTwo = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl_two, "field 'activitySubjectReportRlTwo'", RelativeLayout.class);
    // The error and all-answer explanation views are TextView fields as well as click targets;
    // both forward to the same onClick, which has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi' and method 'onClick'");
    target.reportErrorSubjectJiexi = Utils.castView(view, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi'", TextView.class);
    viewReportErrorSubjectJiexi = view;
    viewReportErrorSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi' and method 'onClick'");
    target.reportAllSubjectJiexi = Utils.castView(view, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi'", TextView.class);
    viewReportAllSubjectJiexi = view;
    viewReportAllSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // report_redo follows the same field-plus-click pattern; its listener stays attached until
    // unbind() removes it.
    view = Utils.findRequiredView(source, R.id.report_redo, "field 'reportRedo' and method 'onClick'");
    target.reportRedo = Utils.castView(view, R.id.report_redo, "field 'reportRedo'", TextView.class);
    viewReportRedo = view;
    viewReportRedo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activitySubjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_subject_title, "field 'activitySubjectTitle'", TextView.class);
    target.activitySubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_subject_title_tv, "field 'activitySubjectTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
    target.topShareView = Utils.castView(view, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
    viewTopShare = view;
    viewTopShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.datiReportTv = Utils.findRequiredViewAsType(source, R.id.dati_report_tv, "field 'datiReportTv'", TextView.class);
    target.datiTopTotal = Utils.findRequiredViewAsType(source, R.id.dati_top_total, "field 'datiTopTotal'", TextView.class);
    // activity_subject_bt has no activity field, so this held reference is the only way unbind()
    // can reach its listener.
    viewActivitySubjectBt = Utils.findRequiredView(source, R.id.activity_subject_bt, "method 'onClick'");
    viewActivitySubjectBt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, since the first call nulls target before doing
   * anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZYSubjectReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned by the constructor are cleared; any other state of the activity is
    // left as it was.
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mArcProgress = null;
    target.mDefenTextview = null;
    target.mDefenTwoTextview = null;
    target.mZhengQueLvTextView = null;
    target.mSpendTimeView = null;
    target.mZongFenView = null;
    target.topTitleBack = null;
    target.defenLayout = null;
    target.datiTopArcProgress = null;
    target.activitySubjectReportRl = null;
    target.reportDefenProgressText = null;
    target.datiReportDefenText = null;
    target.defenLayoutText = null;
    target.activitySubjectNumber = null;
    target.activitySubjectNumberTotal = null;
    target.datiTopArcProgressText = null;
    target.reportDefenZhengquelvText = null;
    target.reportUseTimeText = null;
    target.activitySubjectAll = null;
    target.reportZongfenText = null;
    target.activitySubjectReportRlTwo = null;
    target.reportErrorSubjectJiexi = null;
    target.reportAllSubjectJiexi = null;
    target.reportRedo = null;
    target.activitySubjectTitle = null;
    target.activitySubjectTitleTv = null;
    target.topShareView = null;
    target.datiReportTv = null;
    target.datiTopTotal = null;

    // The listeners capture the activity, so they are removed from each held view before the
    // references are dropped, and these views no longer keep the unbound activity reachable
    // through them.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewReportErrorSubjectJiexi.setOnClickListener(null);
    viewReportErrorSubjectJiexi = null;
    viewReportAllSubjectJiexi.setOnClickListener(null);
    viewReportAllSubjectJiexi = null;
    viewReportRedo.setOnClickListener(null);
    viewReportRedo = null;
    viewTopShare.setOnClickListener(null);
    viewTopShare = null;
    viewActivitySubjectBt.setOnClickListener(null);
    viewActivitySubjectBt = null;
  }
}
