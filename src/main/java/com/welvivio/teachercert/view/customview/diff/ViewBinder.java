package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Implement this to provide your custom binder through {@link CommonViewHolder#applyView(int, ViewBinder)}
 *
 */
public interface ViewBinder <T extends View> {
    /**
     * Here you can customize your target view
     *
     * @param view The target view
     */
    void apply(@NonNull T view);
}
