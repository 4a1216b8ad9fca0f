/*
 * Assigns and later releases the two view fields of a ZYYearTopicHolder.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYYearTopicHolder_ViewBinding implements Unbinder {
  private ZYYearTopicHolder target;

  @UiThread
  public ZYYearTopicHolder_ViewBinding(ZYYearTopicHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the field in its message, when its id is missing from source or the
    // view has the wrong type. The id spellings must match the layout exactly.
    target.yearItemName = Utils.findRequiredViewAsType(source, R.id.year_item_name, "field 'yearItemName'", TextView.class);
    target.yeatItemRela = Utils.findRequiredViewAsType(source, R.id.yeat_item_rela, "field 'yeatItemRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYYearTopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a second unbind into the exception above. The fields are
    // then nulled so the holder stops referencing the row views.
    this.target = null;

    target.yearItemName = null;
    target.yeatItemRela = null;
  }
}
