/*
 * Saves and reads start and stop timestamps for each subject in the "subjects" preference file.
 * Each key is a prefix plus the subject code; for example, code 230 gives "starttime_230".
 */
package com.welvivio.teachercert.view.common;

import android.content.Context;

import com.welvivio.teachercert.view.utils.PreferenceUtil;

public class SubjectTimes {
    private static final String PREF_NAME = "subjects";

    public static void saveStartTime(Context context, int subjectCode, long time) {
        PreferenceUtil.put(context, PREF_NAME, "starttime_" + subjectCode, time);
    }

    public static long getStartTime(Context context, int subjectCode) {
        // A missing entry yields the current time, and the cast to long needs PreferenceUtil.get
        // to return a Long here, as saveStartTime writes one.
        return (long) PreferenceUtil.get(context, PREF_NAME, "starttime_" + subjectCode, System.currentTimeMillis());
    }

    public static void saveStopTime(Context context, int subjectCode, long time) {
        PreferenceUtil.put(context, PREF_NAME, "stoptime_" + subjectCode, time);
    }

    public static long getStopTime(Context context, int subjectCode) {
        return (long) PreferenceUtil.get(context, PREF_NAME, "stoptime_" + subjectCode, System.currentTimeMillis());
    }
}
