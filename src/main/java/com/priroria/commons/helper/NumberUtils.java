/*
 * Converts text to a double without throwing; null, blank and malformed text all give 0.
 */
package com.priroria.commons.helper;

/**
 * 数字工具类
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 字符串转double, null、空串或非数字返回0
     */
    public static double parse(String str) {
        if (str == null || str.trim().isEmpty()) {
            return 0;
        }
        try {
            // Parsing the trimmed text means " 12.5 " gives 12.5; Double.parseDouble also accepts
            // forms such as "1e3" and "NaN".
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 输入金额转double, 无效输入为0
     */
    public static double toDouble(String str) {
        return parse(str);
    }
}
