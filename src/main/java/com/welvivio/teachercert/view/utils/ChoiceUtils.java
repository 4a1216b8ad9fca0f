/*
 * Computes the new answer string after a choice option is tapped, from the current answer, the
 * option position and the question type.
 */
package com.welvivio.teachercert.view.utils;

import android.text.TextUtils;

/**
 * 选择题点选后的答案字符串
 */
public class ChoiceUtils {

    /**
     * 单选、判断（1、3）直接换成所点选项；多选、不定向选择（2、4、24）点一次加入、再点一次去掉，字母按顺序排列。
     * 例：多选 "AC" 点 B 得 "ABC"，再点 A 得 "BC"
     */
    public static String toggleChoice(String answer, int position, int questionType) {
        // Position 0 maps to A, 1 maps to B, and so on.
        String label = String.valueOf((char) ('A' + position));
        if (questionType == 2 || questionType == 4 || questionType == 24) {
            String current = TextUtils.isEmpty(answer) ? "" : answer;
            StringBuilder result = new StringBuilder();
            // Rebuilding the answer from A to Z keeps the letters in order and drops duplicates
            // and any character outside A to Z from the old answer.
            for (char c = 'A'; c <= 'Z'; c++) {
                String letter = String.valueOf(c);
                boolean selected = current.contains(letter);
                if (letter.equals(label)) {
                    selected = !selected;
                }
                if (selected) {
                    result.append(letter);
                }
            }
            return result.toString();
        }
        return label;
    }
}
