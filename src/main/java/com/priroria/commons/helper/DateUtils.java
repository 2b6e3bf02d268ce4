package com.priroria.commons.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 按格式解析日期, 解析失败返回null
     */
    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式输出日期, date为null时返回""
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 营业时间段, 如 "08:00" 和 "22:00:00" 按 "HH:mm" 得到 "08:00-22:00".
     * A time that does not parse with the pattern is shown as given.
     */
    public static String formatTimeRange(String begin, String end, String pattern) {
        return formatTime(begin, pattern) + "-" + formatTime(end, pattern);
    }

    private static String formatTime(String time, String pattern) {
        Date date = parseDate(time, pattern);
        if (date == null) {
            return time == null ? "" : time.trim();
        }
        return formatDate(date, pattern);
    }

    /**
     * 时长(毫秒)转为 时分秒, 如 3723000 -> "1小时2分钟3秒" (with the unit texts passed in).
     */
    public static String formatHourMinuteSecond(long millis, String hour, String minute, String second) {
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return hours + hour + minutes + minute + seconds + second;
    }

    /**
     * 日期字符串转毫秒值. A date that does not parse gives the current time, the same value the
     * readers of "createTime" fall back to.
     */
    public static long parseDateToMillis(String date, String pattern) {
        Date parsed = parseDate(date, pattern);
        return parsed == null ? System.currentTimeMillis() : parsed.getTime();
    }
}
