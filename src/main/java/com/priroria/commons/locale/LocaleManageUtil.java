/*
 * Maps the saved language code to a display name and a Locale. 1 is Chinese, 2 is English, and any
 * other value, including the default 0, counts as Chinese. The remaining methods save a new code
 * or refresh the in-memory locale in LanguageSettings from LanguageHelper.
 */
package com.priroria.commons.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 语言操作工具类
 */

public class LocaleManageUtil {
    private static final String TAG = "LocalManageUtil";


    public static String getLanguageName(Context mContext){
        int languageCode = LanguageSettings.getInstance(mContext).getSelectedLanguage();
        // Example: with nothing saved the code is 0, which falls to default and yields "中文".
        switch (languageCode){
            case 1:
                return "中文";

            case 2:
                return "English";
            default:
                return "中文";
        }

    }

    //根据应用内设置的语言选项，获取相应的语种
    public static Locale getLocale(Context mContext) {
        int languageCode = LanguageSettings.getInstance(mContext).getSelectedLanguage();
        Locale locale = null;
        switch (languageCode){
            case 1:
                locale = Locale.CHINA ;
                break;

            case 2:
                locale = Locale.ENGLISH;
                break;

            // Unknown codes, such as 0 before any choice is saved, map to Locale.CHINA here, while
            // the locale field in LanguageSettings starts as English.
            default:
                locale = Locale.CHINA ;
                break;
        }
        return locale;
    }

    /**
     * 获取应用当前语种
     */
    public static Locale getCurrentLocale(Context mContext){
        // Returns the in-memory locale, not one derived from the saved code; it stays English
        // until setLocale is called.
        return LanguageSettings.getInstance(mContext).getLocale();
    }

    //设置新语言
    public static void setLanguage(Context context,int languageCode) {
        //存贮新语言的选择
        LanguageSettings.getInstance(context).saveLanguageSelection(languageCode);
        // The selection is committed before LanguageHelper.updateLanguage runs.
        LanguageHelper.updateLanguage(context);
    }

    /**
     * 应用已选择语言
     */
    public static void applySavedLocale(Context mContext){
        //更新Settings中的语言Locale对象
        LanguageSettings.getInstance(mContext).setLocale(LanguageHelper.getAppLocale(mContext));
    }

    /**
     * 手动刷新语言配置
     */
    public static void applyConfiguration(Context context,Configuration configuration){
        LanguageSettings.getInstance(context).setLocale(LanguageHelper.getConfigLocale(configuration));
    }



}
