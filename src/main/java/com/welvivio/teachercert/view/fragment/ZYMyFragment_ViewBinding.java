/*
 * Binds ZYMyFragment's annotated view fields to views in its inflated layout and routes clicks to
 * onViewClicked. The constructor looks up each required view by id and stores it on the fragment.
 * For the eleven clickable ids it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls target.onViewClicked(v). unbind reverses this: it nulls the
 * sixteen fragment fields, then detaches every listener it set, after which the binding cannot be
 * used again.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.ZYCircleImageView;

public class ZYMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private ZYMyFragment target;

  /**
   * These are the views that received a click listener. They are kept here so unbind can remove
   * each listener after the fragment's own fields have been nulled.
   */
  private View myCompileView;
  private View myTuichuRelaView;
  private View shoucangClassView;
  private View lixianClassView;
  private View myDingdanRelaView;
  private View fuwuRelaView;
  private View myCityRelaView;
  private View tuijianRelaView;
  private View shezhiRelaView;
  private View myNoLoginRelaView;
  private View mySaoView;

  /**
   * Must run on the main thread, with source being the fragment's root view. findRequiredView
   * throws when an id is missing from the layout, and castView throws when a view has an
   * unexpected class. A layout change therefore fails here, naming the field in the description
   * string, rather than later as a null.
   */
  @UiThread
  public ZYMyFragment_ViewBinding(final ZYMyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_compile, "field 'myCompile' and method 'onViewClicked'");
    target.myCompile = Utils.castView(view, R.id.my_compile, "field 'myCompile'", ImageView.class);
    myCompileView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a double tap does not start two activities. doClick passes the tapped
    // view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.myHeadImg = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'myHeadImg'", ZYCircleImageView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.myContent = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'myContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tuichu_rela, "field 'myTuichuRela' and method 'onViewClicked'");
    target.myTuichuRela = Utils.castView(view, R.id.my_tuichu_rela, "field 'myTuichuRela'", RelativeLayout.class);
    myTuichuRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_class, "field 'shoucangClass' and method 'onViewClicked'");
    target.shoucangClass = Utils.castView(view, R.id.shoucang_class, "field 'shoucangClass'", TextView.class);
    shoucangClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lixian_class, "field 'lixianClass' and method 'onViewClicked'");
    target.lixianClass = Utils.castView(view, R.id.lixian_class, "field 'lixianClass'", TextView.class);
    lixianClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dingdan_rela, "field 'myDingdanRela' and method 'onViewClicked'");
    target.myDingdanRela = Utils.castView(view, R.id.my_dingdan_rela, "field 'myDingdanRela'", RelativeLayout.class);
    myDingdanRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu_rela, "field 'fuwuRela' and method 'onViewClicked'");
    target.fuwuRela = Utils.castView(view, R.id.fuwu_rela, "field 'fuwuRela'", RelativeLayout.class);
    fuwuRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_city_rela, "field 'myCityRela' and method 'onViewClicked'");
    target.myCityRela = Utils.castView(view, R.id.my_city_rela, "field 'myCityRela'", RelativeLayout.class);
    myCityRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian_rela, "field 'tuijianRela' and method 'onViewClicked'");
    target.tuijianRela = Utils.castView(view, R.id.tuijian_rela, "field 'tuijianRela'", RelativeLayout.class);
    tuijianRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi_rela, "field 'shezhiRela' and method 'onViewClicked'");
    target.shezhiRela = Utils.castView(view, R.id.shezhi_rela, "field 'shezhiRela'", RelativeLayout.class);
    shezhiRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cityName is the field that ZYMyFragment.showUserInfo tests for null to drop replies arriving
    // after unbind.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_noLogin_rela, "field 'myNoLoginRela' and method 'onViewClicked'");
    target.myNoLoginRela = Utils.castView(view, R.id.my_noLogin_rela, "field 'myNoLoginRela'", RelativeLayout.class);
    myNoLoginRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sao, "field 'my_sao' and method 'onViewClicked'");
    target.my_sao = Utils.castView(view, R.id.my_sao, "field 'my_sao'", ImageView.class);
    mySaoView = view;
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
    ZYMyFragment target = this.target;
    // A second call throws here instead of failing later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the fragment.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // lives on. It also gives the fragment a null to test for work that arrives after
    // onDestroyView.
    target.myCompile = null;
    target.myHeadImg = null;
    target.tvNoLogin = null;
    target.myPhone = null;
    target.myContent = null;
    target.myTuichuRela = null;
    target.shoucangClass = null;
    target.lixianClass = null;
    target.myDingdanRela = null;
    target.fuwuRela = null;
    target.myCityRela = null;
    target.tuijianRela = null;
    target.shezhiRela = null;
    target.cityName = null;
    target.myNoLoginRela = null;
    target.my_sao = null;

    // Each listener refers to the fragment, so it is detached from its view before the view
    // reference is dropped.
    myCompileView.setOnClickListener(null);
    myCompileView = null;
    myTuichuRelaView.setOnClickListener(null);
    myTuichuRelaView = null;
    shoucangClassView.setOnClickListener(null);
    shoucangClassView = null;
    lixianClassView.setOnClickListener(null);
    lixianClassView = null;
    myDingdanRelaView.setOnClickListener(null);
    myDingdanRelaView = null;
    fuwuRelaView.setOnClickListener(null);
    fuwuRelaView = null;
    myCityRelaView.setOnClickListener(null);
    myCityRelaView = null;
    tuijianRelaView.setOnClickListener(null);
    tuijianRelaView = null;
    shezhiRelaView.setOnClickListener(null);
    shezhiRelaView = null;
    myNoLoginRelaView.setOnClickListener(null);
    myNoLoginRelaView = null;
    mySaoView.setOnClickListener(null);
    mySaoView = null;
  }
}
