package com.priroria.power.shudian.ui.country;

import g.d.a.a.c_2;

public class SafeStrings {

    /**
     * 转换字符串，失败时返回空串
     */
    public static String convert(String str) {
        // Any exception is printed and yields an empty string instead.
        try {
            return c_2.h(str, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
