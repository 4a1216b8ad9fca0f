/*
 * Connects ZYSettingActivity to its layout. The constructor looks up each id under a root view,
 * stores typed references in the activity's fields and routes taps on seven views to the single
 * onViewClicked method, which must tell them apart by view id. Each clickable view is also kept in
 * a private field so that unbind can detach its listener later. unbind nulls the activity's fields
 * and those listeners, and it may be called only once per binding.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private ZYSettingActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; viewXieyiDeal has no
   * matching field in the activity.
   */
  private View viewLoginFinsh;
  private View viewUpdateMimaRela;
  private View viewClearHuancunRela;
  private View viewBanbenRela;
  private View viewXieyiRela;
  private View viewTuichuBt;
  private View viewXieyiDeal;

  @UiThread
  public ZYSettingActivity_ViewBinding(ZYSettingActivity target) {
    // Binding against the window's decor view means the activity's layout must already be set, or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSettingActivity_ViewBinding(final ZYSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // missing, and castView throws when the view is not an ImageView, so a layout mismatch fails
    // here rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    viewLoginFinsh = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicking,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_mima_rela, "field 'updateMimaRela' and method 'onViewClicked'");
    target.updateMimaRela = Utils.castView(view, R.id.update_mima_rela, "field 'updateMimaRela'", RelativeLayout.class);
    viewUpdateMimaRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Switches and text views are only stored and get no listeners, so unbind has nothing to
    // detach for them.
    target.activitySettingNotification = Utils.findRequiredViewAsType(source, R.id.activity_setting_notification, "field 'activitySettingNotification'", Switch.class);
    target.settingHuancunNum = Utils.findRequiredViewAsType(source, R.id.setting_huancun_num, "field 'settingHuancunNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_huancun_rela, "field 'clearHuancunRela' and method 'onViewClicked'");
    target.clearHuancunRela = Utils.castView(view, R.id.clear_huancun_rela, "field 'clearHuancunRela'", RelativeLayout.class);
    viewClearHuancunRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingBanbenNum = Utils.findRequiredViewAsType(source, R.id.setting_banben_num, "field 'settingBanbenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.banben_rela, "field 'banbenRela' and method 'onViewClicked'");
    target.banbenRela = Utils.castView(view, R.id.banben_rela, "field 'banbenRela'", RelativeLayout.class);
    viewBanbenRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_rela, "field 'xieyiRela' and method 'onViewClicked'");
    target.xieyiRela = Utils.castView(view, R.id.xieyi_rela, "field 'xieyiRela'", RelativeLayout.class);
    viewXieyiRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu_bt, "field 'tuichuBt' and method 'onViewClicked'");
    target.tuichuBt = Utils.castView(view, R.id.tuichu_bt, "field 'tuichuBt'", Button.class);
    viewTuichuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activitySettingWifi = Utils.findRequiredViewAsType(source, R.id.activity_setting_wifi, "field 'activitySettingWifi'", Switch.class);
    // Only a click handler is attached for xieyi_deal; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.xieyi_deal, "method 'onViewClicked'");
    viewXieyiDeal = view;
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
    ZYSettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.updateMimaRela = null;
    target.activitySettingNotification = null;
    target.settingHuancunNum = null;
    target.clearHuancunRela = null;
    target.settingBanbenNum = null;
    target.banbenRela = null;
    target.xieyiRela = null;
    target.tuichuBt = null;
    target.activitySettingWifi = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity, so the views no longer keep the activity reachable.
    viewLoginFinsh.setOnClickListener(null);
    viewLoginFinsh = null;
    viewUpdateMimaRela.setOnClickListener(null);
    viewUpdateMimaRela = null;
    viewClearHuancunRela.setOnClickListener(null);
    viewClearHuancunRela = null;
    viewBanbenRela.setOnClickListener(null);
    viewBanbenRela = null;
    viewXieyiRela.setOnClickListener(null);
    viewXieyiRela = null;
    viewTuichuBt.setOnClickListener(null);
    viewTuichuBt = null;
    viewXieyiDeal.setOnClickListener(null);
    viewXieyiDeal = null;
  }
}
