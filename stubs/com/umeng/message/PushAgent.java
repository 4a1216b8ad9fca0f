// Stand-in for com.umeng.message.PushAgent (Umeng push SDK): push is a device service, so aliases are kept on the device only.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Marks an app start for push statistics; there is no push server to report to. */
    public void onAppStart() {
    }

    /** Binds the alias of the given type to this device, replacing an earlier alias of that type. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        if (callBack != null) {
            callBack.onMessage(true, "alias:" + alias + ", type:" + type);
        }
    }
}
