/*
 * Returns the script subtag of a locale; Locale.getScript gives an empty string when none is set.
 */
package com.elvino.math;

import java.util.Locale;

public abstract class LocaleUtils {
    public static String getScriptName(Locale locale) {
        return locale.getScript();
    }
}
