/*
 * Rounds coordinates to six decimals and opens a map app at a position through a geo: view intent;
 * the two static methods are independent of each other.
 */
package com.priroria.commons.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 坐标工具类
 */
public final class CoordinateConverter {

    /**
     * 6位小数约为0.1米精度
     */
    private static final int SCALE = 6;

    private CoordinateConverter() {
    }

    /**
     * 经纬度保留6位小数(四舍五入), 如 22.5431234567 -> 22.543123
     */
    public static double convert(double coordinate) {
        // NaN and infinities have no BigDecimal form, so BigDecimal.valueOf would throw; they are
        // returned unchanged instead.
        if (Double.isNaN(coordinate) || Double.isInfinite(coordinate)) {
            return coordinate;
        }
        // valueOf goes through the double's shortest decimal string, so 22.5431235 rounds HALF_UP
        // on that last written 5 to 22.543124.
        return BigDecimal.valueOf(coordinate).setScale(SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 调起地图应用导航到指定坐标 (geo: Uri, handled by any installed map app).
     * Nothing happens when no app can handle it.
     */
    public static void startNavigation(Context context, String latitude, String longitude) {
        // The coordinates go in unchecked and twice, in the path and in q, e.g.
        // "geo:22.5,114.0?q=22.5,114.0".
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-Activity context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可用的地图应用
        }
    }
}
