/*
 * Static helpers that persist four boolean flags through PreferenceUtil in the preference file
 * appinfo, with each set and is pair sharing one key constant.
 */
package com.welvivio.teachercert.view.common;

import android.content.Context;

import com.welvivio.teachercert.view.utils.PreferenceUtil;

/**
 * 引导标识和答题模式的存储工具类
 */

public class GuidePreferences {

    private static final String PREFS_NAME = "appinfo";
    private static final String KEY_GUIDE_INIT = "guide_init";

    private static final String KEY_PAPERLIST_GUIDE = "key_paperlist_guide";          //考卷列表引导标识
    /**
     * Saved data is identified by the stored key string, not the constant name, so changing the
     * string makes flags saved earlier unreadable.
     */
    private static final String KEY_PAPER_GUIDE_INIT = "paper_guide_init_1";          //试卷引导标识
    private static final String KEY_DATI_MODE = "key_dati_mode";                      //用户选择的答题模式

    public static void setGuideInit(Context ctx, boolean isInit) {
        PreferenceUtil.put(ctx, PREFS_NAME, KEY_GUIDE_INIT, isInit);
    }

    /**
     * The cast and unboxing assume that PreferenceUtil.get returns a non-null Boolean for this
     * key.
     */
    public static boolean isGuideInit(Context ctx, boolean defaltVal) {
        return (Boolean) PreferenceUtil.get(ctx, PREFS_NAME, KEY_GUIDE_INIT, defaltVal);
    }

    public static void setPaperListGuide(Context ctx, boolean isInit) {
        PreferenceUtil.put(ctx, PREFS_NAME, KEY_PAPERLIST_GUIDE, isInit);
    }

    public static boolean isPaperListGuide(Context ctx, boolean defaltVal) {
        return (Boolean) PreferenceUtil.get(ctx, PREFS_NAME, KEY_PAPERLIST_GUIDE, defaltVal);
    }

    public static void setPaperGuideInit1(Context ctx, boolean isInit) {
        PreferenceUtil.put(ctx, PREFS_NAME, KEY_PAPER_GUIDE_INIT, isInit);
    }

    public static boolean isPaperGuideInit1(Context ctx, boolean defaltVal) {
        return (Boolean) PreferenceUtil.get(ctx, PREFS_NAME, KEY_PAPER_GUIDE_INIT, defaltVal);
    }

    public static void setDatiMode(Context ctx, boolean isFlip) {
        PreferenceUtil.put(ctx, PREFS_NAME, KEY_DATI_MODE, isFlip);
    }

    /**
     * Unlike the other getters, this one fixes the default at false for when no mode has been
     * stored.
     */
    public static boolean isDatiMode(Context ctx) {
        return (Boolean) PreferenceUtil.get(ctx, PREFS_NAME, KEY_DATI_MODE, false);
    }
}
