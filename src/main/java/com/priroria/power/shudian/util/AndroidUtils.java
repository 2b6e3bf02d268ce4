/*
 * Static helpers for a few Android chores: copying text to the clipboard with a confirmation
 * toast, rounding dp and pixel conversions, reading a process's command line from /proc, finding
 * the current process name, and checking foreground state and network links. The variants without
 * a Context take resources or the application context from App.getInstance(), so they need the
 * application to be created first. The WithContext variants use the given context's display
 * metrics instead. No state is kept between calls.
 */
package com.priroria.power.shudian.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.priroria.power.shudian.app.App;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class AndroidUtils {
    // 复制内容到剪贴板
    public static void copyToClipboard(Context context, String text) {
        // The clip label is fixed, so only the text matters; a confirmation toast then follows via
        // ToastHelper.
        ClipData clip = ClipData.newPlainText("url", text);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        ToastHelper.showShortToast("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
    }

    // dp pix 互转
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating: with density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are separated by NUL
     * characters, so the command line usually comes back as one line. trim() strips trailing NULs
     * because it removes every leading and trailing char up to U+0020. Returns null if the file
     * cannot be read or is empty.
     */
    public static String readProcessCmdline(int pid) {
        String cmdline = null;
        FileReader fr = null;
        BufferedReader reader = null;

        try {
            fr = new FileReader("/proc/" + pid + "/cmdline");
            reader = new BufferedReader(fr);
            cmdline = reader.readLine();
            if (!TextUtils.isEmpty(cmdline)) {
                cmdline = cmdline.trim();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cmdline;
    }

    /**
     * Polls the running process list every 100 ms until an entry with this process's pid and a
     * nonempty name appears, so it never returns null but blocks the caller meanwhile. An
     * interrupt is printed and the polling goes on.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String name = null;
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    name = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(name)){
                return name;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when a process whose name equals the package name has foreground importance; a
     * null process list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if(appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcessInfo.processName.equals(packageName)
                    && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobileNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    /**
     * Only checks that an active network exists; unlike the mobile and Wi-Fi checks it does not
     * call isConnected(), so a network still connecting also counts.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * Inverse of dpToPx with the same rounding: 28 px at density 2.75 is 10.18 + 0.5, cast to 10
     * dp.
     */
    public static int pxToDp(float px) {
        return (int) (px / App.getInstance().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int pxToDpWithContext(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
