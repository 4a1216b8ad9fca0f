/*
 * Connects ZYReplaceClassActivity's annotated fields and click handler to its views. The
 * constructor looks up each id under source, casts the view to the field's type and stores it on
 * the activity. The five clickable views also get a listener forwarding to onViewClicked, and they
 * are kept here so unbind can detach them. unbind nulls the activity's fields and listeners, and a
 * second call throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYReplaceClassActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the bindings as already cleared.
   */
  private ZYReplaceClassActivity target;

  /**
   * Only views with a listener are kept. replaceRecyc gets no listener and so needs no entry here.
   */
  private View loginFinshView;
  private View replaceButView;
  private View tvInfantView;
  private View tvMiddleView;
  private View tvPrimaryView;

  @UiThread
  public ZYReplaceClassActivity_ViewBinding(ZYReplaceClassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYReplaceClassActivity_ViewBinding(final ZYReplaceClassActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView fails with an error built from this
    // description, so the field is never left null. A failure here stops the constructor, and
    // fields already assigned stay set.
    view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
    target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
    loginFinshView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous debounced click has run. A fast double tap on close or confirm therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A typed lookup is enough here, because this view has no handler.
    target.replaceRecyc = Utils.findRequiredViewAsType(source, R.id.replace_recyc, "field 'replaceRecyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.replace_but, "field 'replaceBut' and method 'onViewClicked'");
    target.replaceBut = Utils.castView(view, R.id.replace_but, "field 'replaceBut'", Button.class);
    replaceButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infant, "field 'tvInfant' and method 'onViewClicked'");
    target.tvInfant = Utils.castView(view, R.id.tv_infant, "field 'tvInfant'", TextView.class);
    tvInfantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle' and method 'onViewClicked'");
    target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    tvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_primary, "field 'tvPrimary' and method 'onViewClicked'");
    target.tvPrimary = Utils.castView(view, R.id.tv_primary, "field 'tvPrimary'", TextView.class);
    tvPrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a repeat call hits the exception and
    // does not clear twice.
    ZYReplaceClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinsh = null;
    target.replaceRecyc = null;
    target.replaceBut = null;
    target.tvInfant = null;
    target.tvMiddle = null;
    target.tvPrimary = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity.
    loginFinshView.setOnClickListener(null);
    loginFinshView = null;
    replaceButView.setOnClickListener(null);
    replaceButView = null;
    tvInfantView.setOnClickListener(null);
    tvInfantView = null;
    tvMiddleView.setOnClickListener(null);
    tvMiddleView = null;
    tvPrimaryView.setOnClickListener(null);
    tvPrimaryView = null;
  }
}
