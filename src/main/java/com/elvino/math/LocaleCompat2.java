/*
 * Static helpers that move locale lists between Configuration objects and LocaleSet through
 * language-tag strings.
 */
package com.elvino.math;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat2 {
    /**
     * If oldConfig's locales differ from configuration's, oldConfig's locale list and primary
     * locale are copied into overrideConfig; equal lists leave overrideConfig untouched.
     */
    public static void syncLocales(Configuration configuration, Configuration oldConfig, Configuration overrideConfig) {
        LocaleList oldLocales = configuration.getLocales();
        LocaleList locales = oldConfig.getLocales();
        if (!ObjectUtils.areEqual(locales, oldLocales)) {
            overrideConfig.setLocales(locales);
            overrideConfig.locale = oldConfig.locale;
        }
    }

    public static LocaleSet getLocaleTags(Configuration configuration) {
        return LocaleSet.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocale(LocaleSet localeSet) {
        // The value round-trips through the tag string, so only what toTagString keeps reaches the
        // process default.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeSet.languageTags.toTagString()));
    }

    public static void setLocaleTags(Configuration configuration, LocaleSet localeSet) {
        configuration.setLocales(LocaleList.forLanguageTags(localeSet.languageTags.toTagString()));
    }
}
