/*
 * Declares one method that picks a Locale for a given Context.
 */
package com.priroria.commons.locale;

import android.content.Context;

import java.util.Locale;

/**
 * 本地化识别器
 */
public interface LocaleResolver {
    Locale resolveLocale(Context context);
}
