/*
 * Reads and writes the locale list of an Android Configuration, unwrapping the holder's wrapped
 * object into a platform LocaleList before setting it.
 */
package com.elvino.math;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static LocaleList getLocaleList(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocaleList(Configuration configuration, LocaleListWrapper holder) {
        configuration.setLocales((LocaleList) holder.impl.unwrap());
    }
}
