package com.elvino.math;

/**
 * Shared checks.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
