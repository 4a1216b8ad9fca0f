/*
 * Supplies layout resources for normal item rows, the loading row and the empty-state row.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.LayoutRes;

public interface ItemLayoutProvider {
    @LayoutRes
    int getLayoutId();

    @LayoutRes
    int getLoadingLayoutId();

    @LayoutRes
    int getEmptyLayoutId();
}
