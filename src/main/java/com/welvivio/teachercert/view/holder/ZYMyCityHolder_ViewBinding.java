/*
 * Binds the three views of a ZYMyCityHolder row by id and nulls them on unbind. Each field comes
 * from a lookup that checks both that the id exists and the view's class. unbind may run once
 * after construction.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYMyCityHolder_ViewBinding implements Unbinder {
  private ZYMyCityHolder target;

  @UiThread
  public ZYMyCityHolder_ViewBinding(ZYMyCityHolder target, View source) {
    this.target = target;

    // The lookup casts to ImageView; a view of another class under this id throws instead of being
    // assigned.
    target.myCityShengImage = Utils.findRequiredViewAsType(source, R.id.my_city_sheng_image, "field 'myCityShengImage'", ImageView.class);
    target.myCityShengName = Utils.findRequiredViewAsType(source, R.id.my_city_shengName, "field 'myCityShengName'", TextView.class);
    target.myCitySheng = Utils.findRequiredViewAsType(source, R.id.my_city_sheng, "field 'myCitySheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCityHolder target = this.target;
    // A target that is already null means a prior unbind ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCityShengImage = null;
    target.myCityShengName = null;
    target.myCitySheng = null;
  }
}
