/*
 * Hands out one saying from a fixed list, chosen by the given number modulo the list size. The
 * shared static list is filled on first use.
 */
package com.welvivio.teachercert.view.utils;

import java.util.ArrayList;

/**
 * 格言提供者
 */
public class MottoProvider {
    static ArrayList<String> mottos = new ArrayList<>();

    /**
     * With 24 entries, 25 picks index 1 and 48 picks index 0. A negative number gives a negative
     * remainder, so callers pass zero or more.
     */
    public static String getMotto(int message) {
        if (mottos.size() == 0) {
            loadMottos(mottos);
        }
        return mottos.get(message % mottos.size());
    }

    /**
     * Appends all 24 sayings to the given list and returns it. Each call appends again, so
     * getMotto calls it only while the list is empty.
     */
    public static ArrayList<String> loadMottos(ArrayList<String> mottos) {
        mottos.add("一寸光阴一寸金，寸金难买寸光阴");
        mottos.add("一日无二晨，时间不重临");
        mottos.add("少年易学老难成，一寸光阴不可轻");
        mottos.add("吾生也有涯，而知也无涯");
        mottos.add("谁对时间最吝啬，时间对谁越慷慨");
        mottos.add("落日无边江不尽，此身此日更须忙");
        mottos.add("逝者如斯夫，不舍昼夜");
        mottos.add("时间是伟大的作者，她能写出未来的结局");
        mottos.add("时无重至,华不在阳");
        mottos.add("人生天地之间，若白驹过隙，忽然而已");
        mottos.add("日月既往，不可复追");
        mottos.add("辛勤的蜜蜂永没有时间的悲哀");
        mottos.add("圣人不贵尺之壁而重寸之阴");
        mottos.add("老冉冉其将至兮，恐修名之不立");
        mottos.add("志士惜日短，愁人知夜长");
        mottos.add("冬者岁之余，夜者日之余，阴雨者时之余");
        mottos.add("惊风飘白日，光景西驰流");
        mottos.add("东隅已逝，桑榆非晚");
        mottos.add("勿谓一丝微，既绍难再白");
        mottos.add("志士惜年，贤人惜日，圣人惜时");
        mottos.add("莫倚儿童轻岁月，丈人曾共尔同年");
        mottos.add("“现在”是刚过去的时间上的一个“点”");
        mottos.add("赢得了时间就是赢得了一切");
        mottos.add("合理的安排时间，就等于节约时间");
        return mottos;
    }
}
