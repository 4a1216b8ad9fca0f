/*
 * Wires ZYMyCityActivity's annotated fields to views in its layout and routes taps on the back
 * image to onViewClicked. The constructor looks up each id and fails if one is missing or of the
 * wrong type; unbind clears the fields and the click listener and may run only once.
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

public class ZYMyCityActivity_ViewBinding implements Unbinder {
  private ZYMyCityActivity target;

  private View topTitleBackView;

  @UiThread
  public ZYMyCityActivity_ViewBinding(ZYMyCityActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyCityActivity_ViewBinding(final ZYMyCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // double tap calls finish() once.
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
    ZYMyCityActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.myCityRecycler = null;

    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
  }
}
