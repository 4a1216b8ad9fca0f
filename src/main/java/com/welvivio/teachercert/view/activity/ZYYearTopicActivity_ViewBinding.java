/*
 * Connects ZYYearTopicActivity's annotated fields to views in its layout and sends back-button
 * clicks to its onViewClicked method. The constructor looks up four views and casts them, failing
 * if an id is missing. unbind clears the fields and detaches the click listener, and may run only
 * once.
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

import com.welvivio.teachercert.R;

public class ZYYearTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ZYYearTopicActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View topTitleBackView;

  @UiThread
  public ZYYearTopicActivity_ViewBinding(ZYYearTopicActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYYearTopicActivity_ViewBinding(final ZYYearTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.yearRecyc = Utils.findRequiredViewAsType(source, R.id.year_recyc, "field 'yearRecyc'", RecyclerView.class);
    target.empty_relative = Utils.findRequiredViewAsType(source, R.id.empty_relative, "field 'empty_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYYearTopicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.yearRecyc = null;
    target.empty_relative = null;

    // Removing the listener lets the view no longer hold a reference to the activity.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
  }
}
