/*
 * Contract for load-more paging: a completion listener, an enable switch, start and stop calls
 * with a query for the loading state, and a settable loading layout. STATE_NORMAL, STATE_LOADING
 * and STATE_END are 0, 1 and 2.
 */
package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PagingController {

    void setLoadMoreListener(@Nullable OnCompleteListener listener);

    void setLoadMoreEnabled(boolean enabled);

    void startLoading();

    void setLoadingLayout(@LayoutRes int layoutRes);

    void stopLoading();

    boolean isLoading();

    int STATE_NORMAL = 0;
    int STATE_LOADING = 1;
    int STATE_END = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface LoadStateDef {}
}
