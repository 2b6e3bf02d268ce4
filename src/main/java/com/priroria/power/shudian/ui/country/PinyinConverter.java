/*
 * Passes text to Pinyin.toPinyin with an empty separator, so the syllables run together. Any
 * exception is printed and swallowed.
 */
package com.priroria.power.shudian.ui.country;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinConverter {

    /**
     * 转换字符串，失败时返回空串
     */
    public static String convert(String str) {
        try {
            return Pinyin.toPinyin(str, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
