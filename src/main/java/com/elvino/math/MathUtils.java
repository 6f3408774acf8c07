package com.elvino.math;

import android.content.Context;

/**
 * Checks shared by the injected fragments.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Whether a fragment's getContext() may return null while it is detached. The graph binds no
     * flag that disables the fix, so it never is.
     */
    public static boolean isContextFixDisabled(Context context) {
        return false;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
