package com.elvino.math;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Shared static helpers.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    /**
     * The cipher keys are given as Base64 of the key text; null when the value is not Base64.
     */
    public static String resolveKey(String key) {
        if (key == null) {
            return null;
        }
        try {
            return new String(Base64.decode(key, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // The app information a support request's subject ends with.
    /** The device the request comes from: "Android <release>, <manufacturer> <model>". */
    public static String getAppInfo(android.content.Context context) {
        return "Android " + android.os.Build.VERSION.RELEASE + ", " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }
}
