/*
 * Returns the locale's BCP 47 language tag from Locale.toLanguageTag.
 */
package com.elvino.math;

import java.util.Locale;

public abstract class LocaleCompat {
    public static String a(Locale locale) {
        return locale.toLanguageTag();
    }
}
