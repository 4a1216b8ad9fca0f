/*
 * Looks up a ZYMyTownHolder row's three views by id and assigns them to the holder's fields, then
 * clears them on unbind(). The target is held until the first unbind(), and a later call throws
 * IllegalStateException.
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

public class ZYMyTownHolder_ViewBinding implements Unbinder {
  private ZYMyTownHolder target;

  @UiThread
  public ZYMyTownHolder_ViewBinding(ZYMyTownHolder target, View source) {
    this.target = target;

    // If any of the three ids is missing, the constructor throws and the holder's later fields
    // stay null.
    target.myCityShengName = Utils.findRequiredViewAsType(source, R.id.my_city_shengName, "field 'myCityShengName'", TextView.class);
    target.my_city_sheng_image = Utils.findRequiredViewAsType(source, R.id.my_city_sheng_image, "field 'my_city_sheng_image'", ImageView.class);
    target.myCitySheng = Utils.findRequiredViewAsType(source, R.id.my_city_sheng, "field 'myCitySheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyTownHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding is spent; calling unbind() again throws.
    this.target = null;

    target.myCityShengName = null;
    target.my_city_sheng_image = null;
    target.myCitySheng = null;
  }
}
