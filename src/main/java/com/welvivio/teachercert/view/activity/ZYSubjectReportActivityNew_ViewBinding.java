/*
 * Binds the views of the newer subject report screen to fields of ZYSubjectReportActivityNew and
 * routes its clicks there, using ButterKnife's lookup helpers. The constructor finds each view by
 * resource id under a root view, casts it to the field's declared type and writes it straight into
 * the activity's fields, so those fields must be reachable from this class and match the layout's
 * widget types. Four clickable views get debounced listeners that all forward to the activity's
 * single onClick(View). unbind() reverses this once: it clears every field the constructor set and
 * detaches the four listeners, and a second call fails.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.utils.FlowLayout;
import com.welvivio.teachercert.view.utils.MyWaveView;

/**
 * Holds the activity being bound plus the clickable views, so that unbind() can later reach
 * exactly the listeners it attached.
 */
public class ZYSubjectReportActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private ZYSubjectReportActivityNew target;

  /**
   * Kept apart from the activity's topShareView field so the listener can still be removed after
   * that field is nulled; the three fields below do the same for views that have no activity field
   * at all.
   */
  private View viewTopShare;

  private View viewTopTitleBack;

  private View viewReportErrorSubjectJiexi;

  private View viewReportAllSubjectJiexi;

  /**
   * Uses the window's decor view as the lookup root, so it may only run after the activity's
   * content view is set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ZYSubjectReportActivityNew_ViewBinding(ZYSubjectReportActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException, carrying the quoted field description, when
   * the id is missing or the view has another type, so binding either fills every field or stops
   * at that error.
   */
  @UiThread
  public ZYSubjectReportActivityNew_ViewBinding(ZYSubjectReportActivityNew target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, then cast for the
    // field, and the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
    target.topShareView = Utils.castView(view, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
    viewTopShare = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished with the current one, so a fast double tap on share does not reach onClick twice.
    viewTopShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must tell the sources apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    target.iamge_left_top = Utils.findRequiredViewAsType(source, R.id.iamge_left_top, "field 'iamge_left_top'", ImageView.class);
    target.tv_left_num = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tv_left_num'", TextView.class);
    target.tv_left1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tv_left1'", TextView.class);
    target.tv_left_rate = Utils.findRequiredViewAsType(source, R.id.tv_left_rate, "field 'tv_left_rate'", TextView.class);
    target.iamge_left_bottom = Utils.findRequiredViewAsType(source, R.id.iamge_left_bottom, "field 'iamge_left_bottom'", ImageView.class);
    target.tv_left_time = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tv_left_time'", TextView.class);
    target.iamge_right_top = Utils.findRequiredViewAsType(source, R.id.iamge_right_top, "field 'iamge_right_top'", ImageView.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_right_rate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tv_right_rate'", TextView.class);
    target.iamge_right_bottom = Utils.findRequiredViewAsType(source, R.id.iamge_right_bottom, "field 'iamge_right_bottom'", ImageView.class);
    target.tv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tv_right_time'", TextView.class);
    target.tv_middle_score = Utils.findRequiredViewAsType(source, R.id.tv_middle_score, "field 'tv_middle_score'", TextView.class);
    target.tv_middle_rate = Utils.findRequiredViewAsType(source, R.id.tv_middle_rate, "field 'tv_middle_rate'", TextView.class);
    // MyWaveView is a project view; the layout must declare this class, or a subclass, at
    // R.id.mywave or the cast fails.
    target.mywave = Utils.findRequiredViewAsType(source, R.id.mywave, "field 'mywave'", MyWaveView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.linear_choose = Utils.findRequiredViewAsType(source, R.id.linear_choose, "field 'linear_choose'", LinearLayout.class);
    target.linear_jianda = Utils.findRequiredViewAsType(source, R.id.linear_jianda, "field 'linear_jianda'", LinearLayout.class);
    target.linear_fenxi = Utils.findRequiredViewAsType(source, R.id.linear_fenxi, "field 'linear_fenxi'", LinearLayout.class);
    target.tv_choose_title = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tv_choose_title'", TextView.class);
    target.tv_choose_score = Utils.findRequiredViewAsType(source, R.id.tv_choose_score, "field 'tv_choose_score'", TextView.class);
    target.tv_choose_totalscore = Utils.findRequiredViewAsType(source, R.id.tv_choose_totalscore, "field 'tv_choose_totalscore'", TextView.class);
    target.tv_jianda_title = Utils.findRequiredViewAsType(source, R.id.tv_jianda_title, "field 'tv_jianda_title'", TextView.class);
    target.tv_jianda_score = Utils.findRequiredViewAsType(source, R.id.tv_jianda_score, "field 'tv_jianda_score'", TextView.class);
    target.tv_jianda_totalscore = Utils.findRequiredViewAsType(source, R.id.tv_jianda_totalscore, "field 'tv_jianda_totalscore'", TextView.class);
    target.tv_fenxi_title = Utils.findRequiredViewAsType(source, R.id.tv_fenxi_title, "field 'tv_fenxi_title'", TextView.class);
    target.tv_fenxi_score = Utils.findRequiredViewAsType(source, R.id.tv_fenxi_score, "field 'tv_fenxi_score'", TextView.class);
    target.tv_fenxi_totalscore = Utils.findRequiredViewAsType(source, R.id.tv_fenxi_totalscore, "field 'tv_fenxi_totalscore'", TextView.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.tv4_totalscore = Utils.findRequiredViewAsType(source, R.id.tv4_totalscore, "field 'tv4_totalscore'", TextView.class);
    target.tv4_title = Utils.findRequiredViewAsType(source, R.id.tv4_title, "field 'tv4_title'", TextView.class);
    target.tv4_score = Utils.findRequiredViewAsType(source, R.id.tv4_score, "field 'tv4_score'", TextView.class);
    target.linear5 = Utils.findRequiredViewAsType(source, R.id.linear5, "field 'linear5'", LinearLayout.class);
    target.tv5_totalscore = Utils.findRequiredViewAsType(source, R.id.tv5_totalscore, "field 'tv5_totalscore'", TextView.class);
    target.tv5_title = Utils.findRequiredViewAsType(source, R.id.tv5_title, "field 'tv5_title'", TextView.class);
    target.tv5_score = Utils.findRequiredViewAsType(source, R.id.tv5_score, "field 'tv5_score'", TextView.class);
    target.point_recyclerview = Utils.findRequiredViewAsType(source, R.id.point_recyclerview, "field 'point_recyclerview'", RecyclerView.class);
    // Field name and id differ here: mFlowLayout is found under R.id.flow, so renaming the layout
    // id means changing this lookup, not the field.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    target.image_suggest = Utils.findRequiredViewAsType(source, R.id.image_suggest, "field 'image_suggest'", ImageView.class);
    // The back, error-answer and all-answer views are needed only for their clicks, so no activity
    // field receives them; they must still exist in the layout because the lookup is required.
    viewTopTitleBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewReportErrorSubjectJiexi = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "method 'onClick'");
    viewReportErrorSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewReportAllSubjectJiexi = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "method 'onClick'");
    viewReportAllSubjectJiexi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called at most once to release the activity's view references; a second call throws
   * because target was cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has an object
    // to work on while any repeated call sees null at once.
    ZYSubjectReportActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned; from here on those fields read null, so
    // the activity must not use these views.
    target.mTitleView = null;
    target.topShareView = null;
    target.iamge_left_top = null;
    target.tv_left_num = null;
    target.tv_left1 = null;
    target.tv_left_rate = null;
    target.iamge_left_bottom = null;
    target.tv_left_time = null;
    target.iamge_right_top = null;
    target.tv_right_num = null;
    target.tv_right1 = null;
    target.tv_right_rate = null;
    target.iamge_right_bottom = null;
    target.tv_right_time = null;
    target.tv_middle_score = null;
    target.tv_middle_rate = null;
    target.mywave = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.tv_level = null;
    target.linear_choose = null;
    target.linear_jianda = null;
    target.linear_fenxi = null;
    target.tv_choose_title = null;
    target.tv_choose_score = null;
    target.tv_choose_totalscore = null;
    target.tv_jianda_title = null;
    target.tv_jianda_score = null;
    target.tv_jianda_totalscore = null;
    target.tv_fenxi_title = null;
    target.tv_fenxi_score = null;
    target.tv_fenxi_totalscore = null;
    target.linear4 = null;
    target.tv4_totalscore = null;
    target.tv4_title = null;
    target.tv4_score = null;
    target.linear5 = null;
    target.tv5_totalscore = null;
    target.tv5_title = null;
    target.tv5_score = null;
    target.point_recyclerview = null;
    target.mFlowLayout = null;
    target.tv_suggest = null;
    target.image_suggest = null;

    // Each listener captures the activity, so detaching them stops these views from keeping the
    // unbound activity reachable; the held view references are then dropped as well.
    viewTopShare.setOnClickListener(null);
    viewTopShare = null;
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewReportErrorSubjectJiexi.setOnClickListener(null);
    viewReportErrorSubjectJiexi = null;
    viewReportAllSubjectJiexi.setOnClickListener(null);
    viewReportAllSubjectJiexi = null;
  }
}
