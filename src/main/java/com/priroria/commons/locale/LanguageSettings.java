/*
 * Stores the chosen language as an int in the private preferences file and holds a current Locale
 * only in memory, starting as English. getInstance lazily creates one shared instance, but the
 * constructor is public too.
 */
package com.priroria.commons.locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * 语言配置
 */

public class LanguageSettings {

    private static volatile LanguageSettings instance = null;

    public LanguageSettings(Context context) {
        // prefsName is a constant final field, so it already holds its value when this line runs.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static LanguageSettings getInstance(Context context){
        // Double-checked locking; volatile makes the fully built instance visible to other
        // threads. Only the first call's context is used.
        if(instance==null){
            synchronized(LanguageSettings.class){
                if(instance==null){
                    instance = new LanguageSettings(context);
                }
            }
        }
        return instance;
    }

    /**
     * 本地化配置信息文件名
     */
    private final String prefsName = "language_setting";

    /**
     * 语言选择键名
     */
    private final String selectKey = "language_select";

    /**
     * 系统语言
     */
    private final String systemKey = "system_language";

    /**
     * Preferences用于存放国际化设置相关的数据
     */
    private final SharedPreferences prefs;

    /**
     * 应用当前语种
     */
    private Locale locale=Locale.ENGLISH;

    /**
     * 获取当前选择语言
     */
    public int getSelectedLanguage() {
        // Returns 0 when nothing has been saved yet.
        return prefs.getInt(selectKey, 0);
    }

    public Locale getLocale(){
        return locale;
    }

    /**
     * 保存语言选择
     */
    public void saveLanguageSelection(int language) {
        //用户选择了具体语言
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(selectKey, language);
        // commit writes synchronously, so the value is stored before this returns.
        editor.commit();
    }


    public void setLocale(Locale locale) {
        this.locale=locale;
    }


}
