/*
 * Applies the same one-second gate with a shared static timestamp. true means the click passes and
 * restarts the window, while a rejected click leaves the window unchanged.
 */
package com.welvivio.teachercert.view.utils;

/**
 * 防止连续点击：距上次放行不足一秒时返回 false
 */
public class ClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }
}
