/*
 * Reads the locale saved through LocaleManageUtil and writes it into the JVM default and into
 * Resources configurations; the getters read the preferred locale back from a Configuration, using
 * the locale list from API 24 on.
 */
package com.priroria.commons.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 语言切换工具类: 把应用内选择的语种应用到资源配置上
 */
public class LanguageHelper {

    /**
     * 按保存的语言选择(LocaleManageUtil.getLocale)更新当前Context和Application的资源配置
     */
    public static void updateLanguage(Context context) {
        Locale locale = LocaleManageUtil.getLocale(context);
        // This also changes anything formatted with Locale.getDefault(), such as the
        // SimpleDateFormat instances in DateUtils.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        // An activity and its Application can hold distinct Resources objects; both get the locale
        // so strings loaded through either match, and the reference check skips a second update
        // when they are the same object.
        if (appContext != null && appContext.getResources() != context.getResources()) {
            applyLocale(appContext.getResources(), locale);
        }
    }

    /**
     * 应用当前资源配置中的语种
     */
    public static Locale getAppLocale(Context context) {
        return getConfigLocale(context.getResources().getConfiguration());
    }

    /**
     * 配置中的首选语种
     */
    public static Locale getConfigLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty locale list falls back to the JVM default, which updateLanguage keeps in
            // step.
            return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    private static void applyLocale(Resources resources, Locale locale) {
        // A copy is changed rather than the live Configuration, then handed to updateConfiguration
        // so the Resources reload with the new locale.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
