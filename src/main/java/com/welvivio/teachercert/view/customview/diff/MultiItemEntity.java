/*
 * Items that give their own layout and bind themselves to a CommonViewHolder.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.LayoutRes;

public interface MultiItemEntity {

    @LayoutRes
    int getLayoutId();

    void bind(CommonViewHolder holder);

    int getItemType();
}
