/*
 * Logs each distinct warning text at most once under the LOTTIE tag, recording texts in the shared
 * LogCache.a HashSet. Both warn methods use the same set and key only on the text, so a text
 * already warned by one method is skipped by the other, whatever the throwable.
 */
package com.elvino.math;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLogger {
    public static final LogCache logCache = new LogCache();

    public static void init() {
        logCache.getClass();
    }

    public static void warnOnce(String text) {
        logCache.getClass();
        HashSet warned = LogCache.a;
        if (!warned.contains(text)) {
            Log.w("LOTTIE", text, null);
            warned.add(text);
        }
    }

    public static void warnOnceWithThrowable(String text, Throwable throwable) {
        logCache.getClass();
        HashSet warned = LogCache.a;
        if (!warned.contains(text)) {
            Log.w("LOTTIE", text, throwable);
            warned.add(text);
        }
    }
}
