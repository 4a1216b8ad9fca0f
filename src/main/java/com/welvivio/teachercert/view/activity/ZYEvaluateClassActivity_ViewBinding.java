/*
 * Binds ZYEvaluateClassActivity's views from the window's views. The title text and comment box
 * are only found and cast. The back image, five stars and submit button also get debounced
 * listeners that pass the clicked view to onViewClicked(View). This class keeps references to
 * those seven clickable views so unbind can detach their listeners after nulling the activity's
 * fields; unbind works once and then throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYEvaluateClassActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which marks the bindings as cleared.
   */
  private ZYEvaluateClassActivity target;

  /**
   * First of seven stored clickable views. Each is held only so unbind can remove its listener.
   */
  private View viewTopTitleBack;

  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  private View viewEvaluateBut;

  @UiThread
  public ZYEvaluateClassActivity_ViewBinding(ZYEvaluateClassActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYEvaluateClassActivity_ViewBinding(final ZYEvaluateClassActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing, naming
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // All seven listeners call the same onViewClicked, which dispatches on v.getId(). A new
    // clickable id therefore needs a matching case there as well as here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onViewClicked'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    viewStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onViewClicked'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onViewClicked'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onViewClicked'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onViewClicked'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment box gets no click binding; the activity attaches its own TextWatcher to it in
    // initViews.
    target.activityFeedEt = Utils.findRequiredViewAsType(source, R.id.activity_feed_et, "field 'activityFeedEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.evaluate_but, "field 'evaluateBut' and method 'onViewClicked'");
    // castView fails at bind time if evaluate_but is not a Button.
    target.evaluateBut = Utils.castView(view, R.id.evaluate_but, "field 'evaluateBut'", Button.class);
    viewEvaluateBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYEvaluateClassActivity target = this.target;
    // A second unbind throws, because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds its views.
    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.activityFeedEt = null;
    target.evaluateBut = null;

    // Removing each listener drops its captured reference to target, so the seven views no longer
    // keep the activity reachable.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
    viewEvaluateBut.setOnClickListener(null);
    viewEvaluateBut = null;
  }
}
