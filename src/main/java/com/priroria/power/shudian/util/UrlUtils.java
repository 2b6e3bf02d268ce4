/*
 * Pulls a trailing identifier out of URLs that point at the configured device address, leaving
 * other URLs to a caller-supplied default.
 */
package com.priroria.power.shudian.util;

import com.priroria.power.shudian.model.preferences.Preferences;

public class UrlUtils {
    public static String getUrlTail(String url, String tail){
        if(url.contains(Preferences.getDeviceAddress())){
            // Example: a matching URL ending in ?id=7 gives 7, one ending in /a.png gives a.png; a
            // URL without the address returns tail unchanged.
            if(url.contains("=")){
                tail = url.substring(url.lastIndexOf("=") + 1);
            }else {
                tail = url.substring(url.lastIndexOf("/") + 1);
            }
        }
        return tail;
    }

}
