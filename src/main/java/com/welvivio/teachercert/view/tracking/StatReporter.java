/*
 * Persists tracked events as one JSON array in a private SharedPreferences file. init must run
 * first. Until then save drops events and load returns an empty list. Each save rereads, appends
 * and rewrites the whole array, and errors are swallowed.
 */
package com.welvivio.teachercert.view.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class StatReporter {

    private static final String PREFS_NAME = "YaoShiMaiDian";
    private static final String KEY_EVENTS = "maidian";
    private static final String TAG = "YaoShiMaiDianLog";

    private static SharedPreferences preferences;

    /**
     * Only the first successful call caches preferences, and mode 0 keeps the file private to the
     * app.
     */
    public static void init(Context ctx) {
        try {
            if (preferences == null) {
                preferences = ctx.getSharedPreferences(PREFS_NAME, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Before init the missing preferences makes this fail inside the try, so nothing is removed.
     */
    public static synchronized void clear() {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(KEY_EVENTS);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized on the class with load and clear, so two saves cannot both read the old array
     * and lose an event. Example: with [A] stored, save(B) parses [A] and commits [A,B].
     */
    public static synchronized void save(StatEvent event) {
        try {
            if (preferences != null) {
                String str = preferences.getString(KEY_EVENTS, "");
                List<StatEvent> list = new Gson().fromJson(str, new TypeToken<List<StatEvent>>() {
                }.getType());
                // When nothing is stored yet, the empty default parses to null, so a fresh list is
                // started.
                if (list == null) {
                    list = new ArrayList<StatEvent>();
                }
                list.add(event);
                str = new Gson().toJson(list);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(KEY_EVENTS, str);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    public static synchronized List<StatEvent> load() {
        List<StatEvent> list = new ArrayList<StatEvent>();

        try {
            if (preferences != null) {
                String str = preferences.getString(KEY_EVENTS, "");
                // Returns the parsed list directly. The empty list above is used only when
                // preferences is unset or parsing throws.
                return new Gson().fromJson(str, new TypeToken<List<StatEvent>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        return list;
    }
}
