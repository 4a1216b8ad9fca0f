/*
 * Reads and writes typed values in one private SharedPreferences file that init opens once and
 * reset forgets. Every getter returns a fallback before init, for a missing key, or when the read
 * throws. Every put and clear does nothing before init and commits synchronously after it.
 * Exceptions are caught and dropped throughout, so no caller sees a failure.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取,应在Application中调用init做初始化
 *
 */
public final class PreferenceUtils {

    private static final String TAG = "EduSPreference";
    /**
     * Opened in MODE_PRIVATE, so only this app can read the file.
     */
    private static final String PREFERENCE_NAME = "ZYSPreferences";
    /**
     * Null until init and again after reset; every accessor except remove checks for this.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * 初始化,应在Application中调用
     */
    public static void init(Context context) {
        try {
            // Only the first call opens the file. Later calls, whatever Context they pass, change
            // nothing until reset.
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
                        Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除指定对象存储
     */
    public static void remove(String key) {
        // Unlike the put methods, this one has no init check. Before init the null dereference is
        // caught, so the call does nothing.
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * 获取String类型数据，若对象为空则返回空字符串
     *
     * @param key Key
     * @return String object
     */
    public static synchronized String getString(final String key) {
        String value = "";
        try {
            // Before init and for a missing key this returns "".
            value = (sharedPreferences == null) ? "" : sharedPreferences
                    .getString(key, "");
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    /**
     * 获取Int型数据,利用默认值，若对象为空则返回0
     *
     * @param key Key
     * @return Integer object
     */
    public static synchronized Integer getInt(final String key) {
        Integer value = 0;
        try {
            // Returns 0 before init or for a missing key, so a stored 0 looks the same as a
            // missing key. It returns -1 only when the read throws, for example when the key holds
            // a value of another type.
            value = (sharedPreferences == null) ? 0 : sharedPreferences
                    .getInt(key, 0);
        } catch (Exception e) {
            value = -1;
        }
        return value;
    }

    /**
     * 获取Int型数据,指定默认值
     */
    public static synchronized Integer getIntOrDefault(final String key, final int defValue) {
        // Every path, including a thrown read, ends with either the stored int or defValue.
        int value = defValue;
        try {
            value = (sharedPreferences == null) ? defValue : sharedPreferences
                    .getInt(key, defValue);
        } catch (Exception e) {
            value = defValue;
        }
        return value;
    }

    /**
     * 获取Boolean类型数据,利用默认值，若对象为空则返回true
     *
     * @param key Key
     * @return Boolean object
     */
    public static synchronized Boolean getBoolean(final String key) {
        Boolean value = true;
        try {
            // True is returned for a missing key, before init and on error, so only a stored false
            // reads as false.
            value = (sharedPreferences == null) ? true : sharedPreferences
                    .getBoolean(key, true);
        } catch (Exception e) {
            value = true;
        }
        return value;
    }

    /**
     * 获取Long数据，若对象为空则返回0
     *
     * @param key Key
     * @return long object
     */
    public static synchronized long getLong(final String key) {
        long value = 0;
        try {
            // The same fallbacks as getInt: 0 before init or for a missing key, -1 when the read
            // throws.
            value = (sharedPreferences == null) ? 0 : sharedPreferences
                    .getLong(key, 0);
        } catch (Exception e) {
            value = -1;
        }
        return value;
    }

    /**
     * 获取Int数据,利用默认值，若对象为空则返回-1
     *
     * @param key Key
     * @return integer
     */
    public static synchronized Integer getIntOrMinusOne(final String key) {
        Integer value = -1;
        try {
            // Here -1 covers a missing key, the state before init and errors alike, so a stored -1
            // cannot be told apart from them.
            value = (sharedPreferences == null) ? -1 : sharedPreferences
                    .getInt(key, -1);
        } catch (Exception e) {
            value = -1;
        }
        return value;
    }

    /**
     * 获取String类型数据
     *
     * @param key      Key
     * @param defaultr 默认值
     * @return String object
     */
    public synchronized static String getStringOrDefault(final String key, final String defaultr) {
        String value = defaultr;
        try {
            // Before init this returns defaultr. A read error returns defaultr.
            value = (sharedPreferences == null) ? defaultr : sharedPreferences.getString(key,
                    defaultr);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 保存String类型数据
     *
     * @param key   Key
     * @param value String oject
     */
    public static synchronized void putString(final String key, final String value) {
        try {
            // Before init the value is dropped without notice. commit blocks until the file is
            // written, and its boolean result is ignored.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, value);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存Int类型数据
     *
     * @param key   Key
     * @param value Int object
     */
    public static synchronized void putInt(final String key, final Integer value) {
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The Integer is unboxed here, so a null value throws, is caught, and nothing is
                // saved.
                editor.putInt(key, value);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存Boolean类型数据
     *
     * @param key   Key
     * @param value Boolean object
     */
    public static synchronized void putBoolean(final String key, final Boolean value) {
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // As with putInt, a null Boolean fails on unboxing and nothing is saved.
                editor.putBoolean(key, value);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存Long类型数据
     *
     * @param key   Key
     * @param value Long oject
     */
    public static synchronized void putLong(final String key, final long value) {
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(key, value);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * clearAll
     */
    public static synchronized void clearAll() {
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Removes every key in this one preferences file.
                editor.clear();
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清空对象引用，使使用者强制重新初始化
     */
    public static void reset() {
        // Until init runs again, reads return their fallbacks and writes are dropped.
        sharedPreferences = null;
    }
}
