// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push): the served SDK can't run here (its old
// classes fail Robolectric's bytecode check, it needs Umeng's common SDK and Umeng's push servers).
// Only the members the app calls: it keeps the alias of each alias type on this device, so a test can
// read what the app registered, and reports success to the callback.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent singleton;

    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (singleton == null) {
            singleton = new PushAgent();
        }
        return singleton;
    }

    /** Umeng records the app's start for its statistics; there is nothing to record here. */
    public void onAppStart() {
    }

    /** Replaces this device's alias of the given type, as Umeng's setAlias does. */
    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            aliases.put(aliasType, alias);
        }
        callBack.onMessage(true, "alias set: " + aliasType + "=" + alias);
    }

    /** For tests and the start command: the alias of that type registered on this device, or null. */
    public String aliasOf(String aliasType) {
        synchronized (aliases) {
            return aliases.get(aliasType);
        }
    }
}
