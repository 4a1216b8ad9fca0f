package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 当通过 {@link CommonViewHolder#setChildCheckable(int, boolean)} 设为可选中的子 view 被点击时回调
 */
public interface OnItemChildCheckedListener {
    /**
     * position comes from getAdapterPosition and can be RecyclerView.NO_POSITION.
     */
    void onItemChildChecked(@NonNull View v, boolean checked, int position);
}
