/*
 * Supplies the app's locale list by converting the system LocaleList into AppLocale wrappers, and
 * parses language tags into PlatformLocale. The converted list is cached together with the system
 * list it came from and rebuilt under cacheLock.
 */
package com.elvino.math;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleAdapter implements PlatformApi {

  public LocaleList cachedLocaleList;

  public AppLocaleList cachedLocales;

  public final Hasher cacheLock = new Hasher();

  @Override
  public final AppLocaleList getCurrentLocaleList() {
    // getDefault is read before locking; the cache compares its object identity, so an equal but
    // distinct LocaleList still causes a rebuild.
    LocaleList localeList = LocaleList.getDefault();
    AppLocaleList locales;
    // Both cache fields are read and replaced under one lock so the pair stays consistent across
    // threads.
    synchronized (this.cacheLock) {
      locales = this.cachedLocales;
      // rebuild only when the system locale list has changed
      if (locales == null || localeList != cachedLocaleList) {
        int size = localeList.size();
        ArrayList<AppLocale> converted = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          converted.add(new AppLocale(new PlatformLocale(localeList.get(i))));
        }
        AppLocaleList newLocales = new AppLocaleList(converted);
        cachedLocaleList = localeList;
        this.cachedLocales = newLocales;
        return newLocales;
      }
    }
    return locales;
  }

  @Override
  public final PlatformLocale parseLanguageTag(String languageTag) {
    return new PlatformLocale(Locale.forLanguageTag(languageTag));
  }

}
