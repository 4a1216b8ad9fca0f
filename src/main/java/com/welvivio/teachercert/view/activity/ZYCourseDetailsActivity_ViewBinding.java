/*
 * Connects ZYCourseDetailsActivity's annotated fields to the views in its layout and sends clicks
 * on five of them to onViewClicked. The constructor finds each view by id under a source view and
 * assigns it to the matching activity field. unbind clears those fields and detaches the click
 * listeners. Binding and unbinding pair one to one: a second unbind throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.NoScrollViewPager;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.FlowLayout;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ZYCourseDetailsActivity target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View courseDetailsFuwuView;

  private View payOrderButView;

  private View videoRelaView;

  private View loginFinshView;

  private View calenderFenxiangView;

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view id inside the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast to the field type, stored for unbind
    // and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.courseDetailsName = Utils.findRequiredViewAsType(source, R.id.course_details_name, "field 'courseDetailsName'", TextView.class);
    target.courseDetailsClassNum = Utils.findRequiredViewAsType(source, R.id.course_details_classNum, "field 'courseDetailsClassNum'", TextView.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vpCourse, "field 'vpCourse'", NoScrollViewPager.class);
    target.courseDetailsMoney = Utils.findRequiredViewAsType(source, R.id.course_details_money, "field 'courseDetailsMoney'", TextView.class);
    target.courseDetailsBuyNum = Utils.findRequiredViewAsType(source, R.id.course_details_buyNum, "field 'courseDetailsBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_details_fuwu, "field 'courseDetailsFuwu' and method 'onViewClicked'");
    target.courseDetailsFuwu = Utils.castView(view, R.id.course_details_fuwu, "field 'courseDetailsFuwu'", LinearLayout.class);
    courseDetailsFuwuView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which helps
    // keep a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the pay button, whose clicks reach the free-enrol or order path in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_order_but, "field 'payOrderBut' and method 'onViewClicked'");
    target.payOrderBut = Utils.castView(view, R.id.pay_order_but, "field 'payOrderBut'", Button.class);
    payOrderButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable need only a lookup and a cast.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
    target.videoM3u8Player = Utils.findRequiredViewAsType(source, R.id.video_m3u8_player, "field 'videoM3u8Player'", VideoPlayView.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoMiaoshu = Utils.findRequiredViewAsType(source, R.id.video_miaoshu, "field 'videoMiaoshu'", TextView.class);
    // The cover view's click starts the trial video when a URL exists.
    view = Utils.findRequiredView(source, R.id.video_rela, "field 'videoRela' and method 'onViewClicked'");
    target.videoRela = Utils.castView(view, R.id.video_rela, "field 'videoRela'", RelativeLayout.class);
    videoRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseRela = Utils.findRequiredViewAsType(source, R.id.course_rela, "field 'courseRela'", RelativeLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    // The close and share icons follow the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.calender_fenxiang, "field 'calenderFenxiang' and method 'onViewClicked'");
    target.calenderFenxiang = Utils.castView(view, R.id.calender_fenxiang, "field 'calenderFenxiang'", ImageView.class);
    calenderFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zycourseImage = Utils.findRequiredViewAsType(source, R.id.zycourse_image, "field 'zycourseImage'", ImageView.class);
    target.courseInclude = Utils.findRequiredViewAsType(source, R.id.course_include, "field 'courseInclude'", RelativeLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseDetailsActivity target = this.target;
    // Throws if called a second time; the target is nulled first, so any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.courseDetailsName = null;
    target.courseDetailsClassNum = null;
    target.vpCourse = null;
    target.courseDetailsMoney = null;
    target.courseDetailsBuyNum = null;
    target.courseDetailsFuwu = null;
    target.payOrderBut = null;
    target.slTab = null;
    target.videoM3u8Player = null;
    target.videoImage = null;
    target.videoMiaoshu = null;
    target.videoRela = null;
    target.courseRela = null;
    target.flow = null;
    target.loginFinsh = null;
    target.calenderFenxiang = null;
    target.zycourseImage = null;
    target.courseInclude = null;
    target.linBottom = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the stored
    // view field is then cleared.
    courseDetailsFuwuView.setOnClickListener(null);
    courseDetailsFuwuView = null;
    payOrderButView.setOnClickListener(null);
    payOrderButView = null;
    videoRelaView.setOnClickListener(null);
    videoRelaView = null;
    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
    calenderFenxiangView.setOnClickListener(null);
    calenderFenxiangView = null;
  }
}
