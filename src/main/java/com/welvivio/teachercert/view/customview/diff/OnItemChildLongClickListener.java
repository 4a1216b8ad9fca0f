/*
 * Long-click callback; CommonViewHolder returns its result, so returning true consumes the long
 * click.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.view.View;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull View view, int position);
}
