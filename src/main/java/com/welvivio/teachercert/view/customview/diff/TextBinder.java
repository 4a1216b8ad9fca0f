package com.welvivio.teachercert.view.customview.diff;

import android.support.annotation.NonNull;
import android.widget.TextView;

/**
 * Implement this to provide your custom binder through {@link CommonViewHolder#applyText(int, TextBinder)}
 */

public interface TextBinder {
    /**
     * Here you can customize your TextView
     *
     * @param textView The text view to apply
     */
    void apply(@NonNull TextView textView);
}
