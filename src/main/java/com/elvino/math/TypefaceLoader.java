/*
 * Loads a typeface through a font provider and caches it by key. A cache hit returns at once;
 * otherwise the fonts are fetched, their statuses are reduced to one code, and a successful set
 * becomes a Typeface that is stored under the key. Failures come back as a FontLoadResult carrying
 * a code instead of a typeface: -1 when the provider package is not found, -2 or -3 for provider
 * or font errors, or a font's own positive result code.
 */
package com.elvino.math;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    /**
     * Shared by every loadFont call and keyed by its first argument.
     */
    public static final TypefaceCache typefaceCache = new TypefaceCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final Sequencer sequencer;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        // With a core size of 0 and an unbounded queue, tasks run on at most one thread, one at a
        // time, and an idle thread stops after 10 seconds.
        ThreadPoolExecutor executor2 = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        executor2.allowCoreThreadTimeOut(true);
        executor = executor2;
        lock = new Object();
        sequencer = new Sequencer(0);
    }

    public static FontLoadResult loadFont(String str, Context context, FontQuery fontQuery, int i) {
        TypefaceCache cache = typefaceCache;
        Typeface cached = (Typeface) cache.get(str);
        if (cached != null) {
            return new FontLoadResult(cached);
        }
        ProviderResult r;
        try {
            r = FutureFactory.fetchFonts(context, fontQuery);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontLoadResult(-1);
        }
        int statusCode = 1;
        // Status 0 with a null or empty font array keeps statusCode at 1, which is returned as a
        // failure.
        if (r.statusCode == 0) {
            FontEntry[] fontEntries = (FontEntry[]) r.fonts;
            if (fontEntries != null && fontEntries.length != 0) {
                // The first font with a non-zero result decides the status; negative results map to -3.
                statusCode = 0;
                for (int index = 0; index < fontEntries.length; index++) {
                    int e = fontEntries[index].resultCode;
                    if (e != 0) {
                        statusCode = e < 0 ? -3 : e;
                        break;
                    }
                }
            }
        } else if (r.statusCode == 1) {
            // Provider status 1 becomes -2, and any other non-zero status becomes -3.
            statusCode = -2;
        } else {
            statusCode = -3;
        }
        if (statusCode != 0) {
            return new FontLoadResult(statusCode);
        }
        Typeface create = TypefaceFactory.INSTANCE.createFromFonts(context, (FontEntry[]) r.fonts, i);
        // Only a created typeface is cached; a null result returns -3, and the next call with that
        // key fetches again.
        if (create != null) {
            cache.put(str, create);
            return new FontLoadResult(create);
        }
        return new FontLoadResult(-3);
    }
}
