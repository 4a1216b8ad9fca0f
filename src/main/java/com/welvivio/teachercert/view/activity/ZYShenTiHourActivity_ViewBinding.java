/*
 * Connects a ZYShenTiHourActivity to its views. The constructor looks up each field's view by id
 * under a source view, casts it to the field's type and stores it. Three of those views also get
 * debounced click listeners that call onViewClicked with the clicked view. unbind reverses all of
 * this once: it nulls every field it set, removes the three listeners and drops its own
 * references, so a second call throws. Every lookup is required, so the layout must already
 * contain each id when this class is constructed.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYShenTiHourActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  private ZYShenTiHourActivity target;

  /**
   * Kept so that unbind can detach the listeners from these three clickable views.
   */
  private View loginFinshView;

  private View shentiMatterView;

  private View shentiButView;

  @UiThread
  public ZYShenTiHourActivity_ViewBinding(ZYShenTiHourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYShenTiHourActivity_ViewBinding(final ZYShenTiHourActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenti_matter, "field 'shentiMatter' and method 'onViewClicked'");
    target.shentiMatter = Utils.castView(view, R.id.shenti_matter, "field 'shentiMatter'", TextView.class);
    shentiMatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only fields are found and cast in one step, with no listener attached.
    target.shentiType = Utils.findRequiredViewAsType(source, R.id.shenti_type, "field 'shentiType'", TextView.class);
    target.shentiNum = Utils.findRequiredViewAsType(source, R.id.shenti_num, "field 'shentiNum'", TextView.class);
    target.shentiTime = Utils.findRequiredViewAsType(source, R.id.shenti_time, "field 'shentiTime'", TextView.class);
    target.shentiStandard = Utils.findRequiredViewAsType(source, R.id.shenti_standard, "field 'shentiStandard'", TextView.class);
    target.shentDanxuan = Utils.findRequiredViewAsType(source, R.id.shent_danxuan, "field 'shentDanxuan'", TextView.class);
    target.shentiJianda = Utils.findRequiredViewAsType(source, R.id.shenti_jianda, "field 'shentiJianda'", TextView.class);
    target.shentiFenxi = Utils.findRequiredViewAsType(source, R.id.shenti_fenxi, "field 'shentiFenxi'", TextView.class);
    target.shentiJiaoxue = Utils.findRequiredViewAsType(source, R.id.shenti_jiaoxue, "field 'shentiJiaoxue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenti_but, "field 'shentiBut' and method 'onViewClicked'");
    target.shentiBut = Utils.castView(view, R.id.shenti_but, "field 'shentiBut'", TextView.class);
    shentiButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.linear5 = Utils.findRequiredViewAsType(source, R.id.linear5, "field 'linear5'", LinearLayout.class);
    target.tv_danxuan = Utils.findRequiredViewAsType(source, R.id.tv_danxuan, "field 'tv_danxuan'", TextView.class);
    target.tv_jianda = Utils.findRequiredViewAsType(source, R.id.tv_jianda, "field 'tv_jianda'", TextView.class);
    target.tv_fenxi = Utils.findRequiredViewAsType(source, R.id.tv_fenxi, "field 'tv_fenxi'", TextView.class);
    target.tv_sheji = Utils.findRequiredViewAsType(source, R.id.tv_sheji, "field 'tv_sheji'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.shenti5 = Utils.findRequiredViewAsType(source, R.id.shenti5, "field 'shenti5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYShenTiHourActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.shentiMatter = null;
    target.shentiType = null;
    target.shentiNum = null;
    target.shentiTime = null;
    target.shentiStandard = null;
    target.shentDanxuan = null;
    target.shentiJianda = null;
    target.shentiFenxi = null;
    target.shentiJiaoxue = null;
    target.shentiBut = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.linear5 = null;
    target.tv_danxuan = null;
    target.tv_jianda = null;
    target.tv_fenxi = null;
    target.tv_sheji = null;
    target.tv5 = null;
    target.shenti5 = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
    shentiMatterView.setOnClickListener(null);
    shentiMatterView = null;
    shentiButView.setOnClickListener(null);
    shentiButView = null;
  }
}
