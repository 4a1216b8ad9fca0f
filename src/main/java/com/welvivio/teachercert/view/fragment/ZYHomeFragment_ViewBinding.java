/*
 * Connects ZYHomeFragment's view fields to views in its inflated layout and sends clicks on four
 * header views to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the fragment. It also keeps the four clickable views, so
 * unbind can detach their listeners. unbind nulls every view field and listener, and a second call
 * throws.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.MultipleStatusView;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;

public class ZYHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ZYHomeFragment target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View homeNameView;

  private View homeNameImageView;

  private View homeMessageView;

  private View homeStatisticsView;

  /**
   * findRequiredView throws when the id is missing from the layout, and castView throws when the
   * view has the wrong type; the description strings go into those error messages.
   */
  @UiThread
  public ZYHomeFragment_ViewBinding(final ZYHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_name, "field 'homeName' and method 'onViewClicked'");
    target.homeName = Utils.castView(view, R.id.home_name, "field 'homeName'", TextView.class);
    homeNameView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_name_image, "field 'homeNameImage' and method 'onViewClicked'");
    target.homeNameImage = Utils.castView(view, R.id.home_name_image, "field 'homeNameImage'", ImageView.class);
    homeNameImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClicked'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", ImageView.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_statistics, "field 'homeStatistics' and method 'onViewClicked'");
    target.homeStatistics = Utils.castView(view, R.id.home_statistics, "field 'homeStatistics'", ImageView.class);
    homeStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views take no clicks, so they are bound by type and no reference is kept here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMs = Utils.findRequiredViewAsType(source, R.id.vpMs, "field 'vpMs'", ViewPager.class);
    target.multipleStatusViewStudy = Utils.findRequiredViewAsType(source, R.id.multipleStatusViewStudy, "field 'multipleStatusViewStudy'", MultipleStatusView.class);
    target.myMessageText = Utils.findRequiredViewAsType(source, R.id.my_message_text, "field 'myMessageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else so a repeated call fails at once instead of
    // clearing fields twice.
    ZYHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeName = null;
    target.homeNameImage = null;
    target.homeMessage = null;
    target.homeStatistics = null;
    target.tabLayout = null;
    target.vpMs = null;
    target.multipleStatusViewStudy = null;
    target.myMessageText = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // fragment.
    homeNameView.setOnClickListener(null);
    homeNameView = null;
    homeNameImageView.setOnClickListener(null);
    homeNameImageView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    homeStatisticsView.setOnClickListener(null);
    homeStatisticsView = null;
  }
}
