package com.welvivio.teachercert.view.customview.diff;

/**
 * 通过 {@link PagingController#setLoadMoreListener(OnCompleteListener)} 设置的回调
 */
public interface OnCompleteListener {
    /**
     * Takes no arguments, so a listener must read any load result from elsewhere.
     */
    void onComplete();
}
