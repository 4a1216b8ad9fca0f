/*
 * Routes every put and get through two private methods that choose the typed SharedPreferences
 * call from the runtime type of the value or default. The context overloads only choose the file:
 * the default preferences or a named private file.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 按值的类型存取；不指定文件名时用应用默认的偏好文件
 */
public class PreferenceUtil {

    public static void put(Context context, String key, Object value) {
        put(PreferenceManager.getDefaultSharedPreferences(context), key, value);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        put(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 按默认值的类型读取，返回值与默认值同类型
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return get(PreferenceManager.getDefaultSharedPreferences(context), key, defaultValue);
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        return get(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key, defaultValue);
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text; a null value is passed as null, which
            // the editor treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously; the new value is readable from memory at once.
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A default that is none of the four types must be a String or null, or the cast throws. A
        // key stored under another type also throws: after put(ctx, "n", 5), get(ctx, "n", 0)
        // returns 5 but get(ctx, "n", 0L) throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
