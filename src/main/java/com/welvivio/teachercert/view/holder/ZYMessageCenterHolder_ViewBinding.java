/*
 * Looks up six child views of a ZYMessageCenterHolder row by id and stores them in the holder's
 * fields, then nulls them on unbind. Every lookup both checks that the id exists and casts the
 * view to the field's class. unbind must follow construction and may not run twice.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMessageCenterHolder_ViewBinding implements Unbinder {
  private ZYMessageCenterHolder target;

  @UiThread
  public ZYMessageCenterHolder_ViewBinding(ZYMessageCenterHolder target, View source) {
    this.target = target;

    target.newsTitleView = Utils.findRequiredViewAsType(source, R.id.news_title_view, "field 'newsTitleView'", TextView.class);
    target.newsRedDot = Utils.findRequiredViewAsType(source, R.id.news_red_dot, "field 'newsRedDot'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.newsTimeView = Utils.findRequiredViewAsType(source, R.id.news_time_view, "field 'newsTimeView'", TextView.class);
    target.newsContentView = Utils.findRequiredViewAsType(source, R.id.news_content_view, "field 'newsContentView'", TextView.class);
    // The RelativeLayout found under title_rela goes into newsContenRela; the quoted name in the
    // error text follows the field, not the id.
    target.newsContenRela = Utils.findRequiredViewAsType(source, R.id.title_rela, "field 'newsContenRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMessageCenterHolder target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitleView = null;
    target.newsRedDot = null;
    target.titleLayout = null;
    target.newsTimeView = null;
    target.newsContentView = null;
    // After the last field is nulled the holder keeps no references to its six views through these
    // fields.
    target.newsContenRela = null;
  }
}
