/*
 * Wires the nine view fields of a ZYZhiBoCalendarHolder to views found in its row layout and
 * releases them on unbind. Construction is marked for the main thread, and unbind may run only
 * once.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ZYZhiBoCalendarHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value afterwards marks the binding as spent.
   */
  private ZYZhiBoCalendarHolder target;

  @UiThread
  public ZYZhiBoCalendarHolder_ViewBinding(ZYZhiBoCalendarHolder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure. A missing or mistyped id throws
    // with the quoted field description and leaves the later fields unassigned.
    target.zhiboCalendarTime = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_time, "field 'zhiboCalendarTime'", TextView.class);
    target.zhiboCalendarNum = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_num, "field 'zhiboCalendarNum'", TextView.class);
    target.zhiboCalendarName = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_name, "field 'zhiboCalendarName'", TextView.class);
    target.zhiboCalendarMiaoshu = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_miaoshu, "field 'zhiboCalendarMiaoshu'", TextView.class);
    // The expected classes are the library types, so a plain ImageView at zhibo_calendar_image or
    // zhibo_calendar_dong would fail the type check.
    target.zhiboCalendarImage = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_image, "field 'zhiboCalendarImage'", CircleImageView.class);
    target.zhiboCalendarTeacher = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_teacher, "field 'zhiboCalendarTeacher'", TextView.class);
    target.zhiboCalendarDong = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_dong, "field 'zhiboCalendarDong'", GifImageView.class);
    target.zhiboCalendarBtName = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_btName, "field 'zhiboCalendarBtName'", TextView.class);
    target.zhiboCalendarLinear = Utils.findRequiredViewAsType(source, R.id.zhibo_calendar_linear, "field 'zhiboCalendarLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYZhiBoCalendarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be collected even while the holder object lives on.
    target.zhiboCalendarTime = null;
    target.zhiboCalendarNum = null;
    target.zhiboCalendarName = null;
    target.zhiboCalendarMiaoshu = null;
    target.zhiboCalendarImage = null;
    target.zhiboCalendarTeacher = null;
    target.zhiboCalendarDong = null;
    target.zhiboCalendarBtName = null;
    target.zhiboCalendarLinear = null;
  }
}
