/*
 * Connects ZYZhiBoCalendarActivity's annotated fields to views in its layout. The back and share
 * buttons both go to one onViewClicked(View) method, which tells them apart by view id. The
 * constructor finds and casts five views and throws if any id is missing. It attaches debounced
 * click listeners to the two buttons and keeps references to them. unbind clears the fields and
 * both listeners, and may run only once.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

public class ZYZhiBoCalendarActivity_ViewBinding implements Unbinder {
  private ZYZhiBoCalendarActivity target;

  /**
   * Kept with calenderFenxiangView so that unbind can detach both click listeners.
   */
  private View loginFinshView;

  private View calenderFenxiangView;

  @UiThread
  public ZYZhiBoCalendarActivity_ViewBinding(ZYZhiBoCalendarActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYZhiBoCalendarActivity_ViewBinding(final ZYZhiBoCalendarActivity target, View source) {
    this.target = target;

    View view;
    // The view variable is reused: each button is found, cast, stored and given its listener
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's switch on getId decides between closing
        // and sharing.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calender_fenxiang, "field 'calenderFenxiang' and method 'onViewClicked'");
    target.calenderFenxiang = Utils.castView(view, R.id.calender_fenxiang, "field 'calenderFenxiang'", ImageView.class);
    calenderFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and no-data container need no listeners, so only the typed lookup
    // is done for them.
    target.calendarRecyc = Utils.findRequiredViewAsType(source, R.id.calendar_recyc, "field 'calendarRecyc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.openClassNoData = Utils.findRequiredViewAsType(source, R.id.open_class_noData, "field 'openClassNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYZhiBoCalendarActivity target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.calenderFenxiang = null;
    target.calendarRecyc = null;
    target.mRefreshLayout = null;
    target.openClassNoData = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer refer to
    // the activity.
    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
    calenderFenxiangView.setOnClickListener(null);
    calenderFenxiangView = null;
  }
}
