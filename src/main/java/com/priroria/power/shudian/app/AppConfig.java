package com.priroria.power.shudian.app;

import android.content.Context;

/**
 * App-wide settings and flags, kept in memory for the life of the process.
 */
public class AppConfig {

    /**
     * Map type from the server config "mapType": "0" Tencent, "1" AMap, "2" Google. Set by
     * DecideActivity; AMap until then.
     */
    public static String mapTypeCode = "1";

    /**
     * Directory of the HTTP cache, set by App.onCreate.
     */
    public static String netCachePath;

    /**
     * Set by WXPayEntryActivity when a WeChat payment succeeded; the pay screens finish on it.
     */
    public static boolean isWxPaySuccess;

    /**
     * Set by WXEntryActivity once the WeChat user info is stored; LoginActivity then logs in with
     * it.
     */
    public static boolean isWxLoginPending;

    public static Context getContext() {
        return App.getInstance().getApplicationContext();
    }
}
