/*
 * Connects ZYMyTownActivity's title, back icon and city list to the layout, and sends back-icon
 * clicks to its onViewClicked. The constructor finds each required id under a root view and stores
 * the view in the activity's field. unbind clears those fields and the listener, and may run only
 * once per binding.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyTownActivity_ViewBinding implements Unbinder {
  private ZYMyTownActivity target;

  private View viewTopTitleBack;

  @UiThread
  public ZYMyTownActivity_ViewBinding(ZYMyTownActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyTownActivity_ViewBinding(final ZYMyTownActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // finished with the first, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.myCityRecycler = Utils.findRequiredViewAsType(source, R.id.my_city_recycler, "field 'myCityRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyTownActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.myCityRecycler = null;

    // The back view is kept in its own field so that its listener, which holds the activity, can
    // be detached here.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
