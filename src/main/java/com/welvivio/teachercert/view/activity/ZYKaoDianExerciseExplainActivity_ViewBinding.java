/*
 * Generated ButterKnife binding that looks up this activity's views by id, assigns them to its
 * fields, and routes taps on the back icon, the start button and the reminder row to onViewClicked
 * through debouncing listeners. Those three views are also held here so unbind can detach their
 * listeners after the activity fields are cleared. Unbind runs once: it sets target to null first,
 * so a repeat call throws.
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

public class ZYKaoDianExerciseExplainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private ZYKaoDianExerciseExplainActivity target;

  /**
   * Held here so the listener can be removed in unbind independently of the activity's
   * topTitleBack field.
   */
  private View topTitleBackView;

  private View kaodianButView;

  private View rlNoView;

  @UiThread
  public ZYKaoDianExerciseExplainActivity_ViewBinding(ZYKaoDianExerciseExplainActivity target) {
    // Binds against the window decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYKaoDianExerciseExplainActivity_ViewBinding(
      final ZYKaoDianExerciseExplainActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // Debouncing ignores taps that follow the first one before the listener re-enables, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast together; no listener or extra reference is kept for
    // them.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.kaodianImage = Utils.findRequiredViewAsType(source, R.id.kaodian_image, "field 'kaodianImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaodian_but, "field 'kaodianBut' and method 'onViewClicked'");
    target.kaodianBut = Utils.castView(view, R.id.kaodian_but, "field 'kaodianBut'", TextView.class);
    kaodianButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    // The tv and ivNo fields only receive views; taps on the reminder row are handled through
    // rlNo.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNo, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rlNo, "field 'rlNo'", LinearLayout.class);
    rlNoView = view;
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
    ZYKaoDianExerciseExplainActivity target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.kaodianImage = null;
    target.tvTitle = null;
    target.tvRemind = null;
    target.tvContent = null;
    target.kaodianBut = null;
    target.ivNo = null;
    target.tv = null;
    target.rlNo = null;

    // Removing the listeners keeps taps from reaching the activity once unbound.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    kaodianButView.setOnClickListener(null);
    kaodianButView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
  }
}
