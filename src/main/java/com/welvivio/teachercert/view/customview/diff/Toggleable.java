/*
 * Exposes a single enabled flag through isEnabled.
 */
package com.welvivio.teachercert.view.customview.diff;

public interface Toggleable {
    boolean isEnabled();
}
