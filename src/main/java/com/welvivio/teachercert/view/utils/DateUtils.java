/*
 * Builds date labels in MM-dd form using the default locale.
 */
package com.welvivio.teachercert.view.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    //最近七天（含今天）的日期 "MM-dd"，从今天往前排
    public static List<String> getRecentDates() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        // Index 0 is today and index 6 is six days ago. Calendar handles month and year changes as
        // it steps back.
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return dates;
    }
}
