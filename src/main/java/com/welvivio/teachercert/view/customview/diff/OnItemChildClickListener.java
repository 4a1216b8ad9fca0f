/*
 * Callback that CommonViewHolder's click handler calls with the clicked view and adapter position.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull View view, int position);
}
