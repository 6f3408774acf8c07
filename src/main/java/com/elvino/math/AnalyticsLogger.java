/*
 * Holds a precondition check that formats its message only when the expression is false, then
 * throws IllegalStateException.
 */
package com.elvino.math;

/**
 * Shared static helpers.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void checkState(boolean expression, String messageFormat, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(messageFormat, args));
        }
    }
}
