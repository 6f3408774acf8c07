/*
 * Holds a required locale, rejecting null with a NullPointerException labelled "locale", and an
 * applied flag that starts false.
 */
package com.elvino.math;

import java.util.Locale;

public final class LocaleConfig {
    public final Locale locale;
    public boolean applied;

    public LocaleConfig(Locale locale) {
        super();
        java.util.Objects.requireNonNull(locale, "locale");
        this.locale = locale;
    }
}
