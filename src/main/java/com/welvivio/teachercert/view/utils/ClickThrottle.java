/*
 * Lets a click through only if at least 1000 ms have passed since the last click let through. The
 * timestamp is static and shared by all callers.
 */
package com.welvivio.teachercert.view.utils;

/**
 * 防止连续点击：距上次放行不足一秒的点击不放行
 */
public class ClickThrottle {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
