/*
 * Static logging helpers that write to Android Log only while the shared logger's loggable flag is
 * set; error and warn use a fixed tag, and debug uses the caller's tag.
 */
package com.elvino.math;

import android.util.Log;

public abstract class Logger3 {
    public static LoggingConfig logger = new LoggingConfig(9);

    public static void error(String str, Exception exc) {
        if (logger.loggable) {
            Log.e("Belvedere", str, exc);
        }
    }

    public static void debug(String str, String str2) {
        if (logger.loggable) {
            Log.d(str, str2);
        }
    }

    public static void warn(String str) {
        if (logger.loggable) {
            Log.w("Belvedere", str);
        }
    }
}
