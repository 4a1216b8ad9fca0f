// Stand-in for com.gensee.utils.GenseeLog (Gensee live SDK, not on Maven Central): writes to the Android log.
package com.gensee.utils;

import android.util.Log;

public final class GenseeLog {

    private GenseeLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
