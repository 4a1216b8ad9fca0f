/*
 * Splits a second count into hours, minutes and seconds and formats them with Locale.US so the
 * digits stay ASCII.
 */
package com.welvivio.teachercert.view.utils;

import java.util.Locale;

/**
 * 秒数转为时长文字：不足一小时 "mm:ss"，否则 "H:mm:ss"。例：75 得 "01:15"，3725 得 "1:02:05"
 */
public class TimeFormatter {

    public static String format(int seconds) {
        if (seconds < 0) {
            // Negative input prints as 00:00.
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            // Hours are not padded: 36000 gives 10:00:00.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
