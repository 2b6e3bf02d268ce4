/*
 * Regex checks that treat null as no match and require the whole string to match.
 */
package com.priroria.commons.helper;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 整个字符串是否匹配正则, null 不匹配
     */
    public static boolean matches(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 去掉首尾空白后是否匹配正则, 如手机号 "^[0-9]{6,20}$"
     */
    public static boolean matchesTrimmed(String str, String regex) {
        // Because of the trim, " 1234567 " matches "^[0-9]{6,20}$"; Pattern.matches compiles the
        // regex on every call.
        return str != null && matches(str.trim(), regex);
    }
}
