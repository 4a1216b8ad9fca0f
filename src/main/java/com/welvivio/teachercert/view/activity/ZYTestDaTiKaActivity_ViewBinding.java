/*
 * Fills ZYTestDaTiKaActivity's annotated view fields from a source view and routes clicks on the
 * back and commit views to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. The two clickable views are also kept here so unbind can remove their
 * listeners after the target's fields are nulled; unbind may run only once.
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

public class ZYTestDaTiKaActivity_ViewBinding implements Unbinder {
  private ZYTestDaTiKaActivity target;

  private View topTitleBackView;

  private View commitAnswerView;

  @UiThread
  public ZYTestDaTiKaActivity_ViewBinding(ZYTestDaTiKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTestDaTiKaActivity_ViewBinding(final ZYTestDaTiKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView checks the type, so a layout
    // missing either view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onViewClicked twice, for example finishing twice or stacking
    // commit dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.topShareView = Utils.findRequiredViewAsType(source, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
    target.activityBgRl = Utils.findRequiredViewAsType(source, R.id.activity_bg_rl, "field 'activityBgRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
    commitAnswerView = view;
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
    ZYTestDaTiKaActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.topShareView = null;
    target.activityBgRl = null;
    target.mRecyclerView = null;
    target.mCommitView = null;

    // Clearing the listeners releases the anonymous callbacks that hold a reference to the
    // activity.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    commitAnswerView.setOnClickListener(null);
    commitAnswerView = null;
  }
}
