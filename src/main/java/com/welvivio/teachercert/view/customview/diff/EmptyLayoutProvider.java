/*
 * Implements ItemLayoutProvider by returning R.layout.empty_layout for all three slots, so normal
 * rows, the loading row and the empty state share one layout.
 */
package com.welvivio.teachercert.view.customview.diff;

import com.welvivio.teachercert.R;

public class EmptyLayoutProvider implements ItemLayoutProvider {
    @Override
    public int getLayoutId() {
        return R.layout.empty_layout;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.empty_layout;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.empty_layout;
    }
}
