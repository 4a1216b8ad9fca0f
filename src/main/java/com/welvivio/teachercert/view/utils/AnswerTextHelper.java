/*
 * Applies the user's answer-page settings to a TextView. One method sets the text size from
 * UserSettings, and the other picks the text colour from the day/night setting and the page mode.
 */
package com.welvivio.teachercert.view.utils;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.common.UserSettings;

/**
 * 答题页文字：按设置的字号、日间/夜间模式显示
 */
public class AnswerTextHelper {

    /**
     * 字号：small 14sp，big 20sp，其余（含 moddle 和未设置）17sp
     */
    public static void applyTextStyle(TextView textView, QuestionPagerAdapter.PageMode mode) {
        String size = UserSettings.getDatiTextSize();
        float sp = 17;
        if ("small".equals(size)) {
            sp = 14;
        } else if ("big".equals(size)) {
            sp = 20;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * 文字颜色：解析模式总是白底深色字；练习、考试中夜间模式（getDayOrNight 为 false）用浅色字
     */
    public static void applyTextBehavior(TextView textView, QuestionPagerAdapter.PageMode mode) {
        Boolean day = UserSettings.getDayOrNight();
        // A null setting counts as day, so only an explicit false outside MODE_JIEXI gives the
        // night colour.
        if (mode != QuestionPagerAdapter.PageMode.MODE_JIEXI && day != null && !day) {
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
