package com.elvino.math;

/**
 * Shared static helpers.
 */
public final class AnalyticsLogger2 {
    private AnalyticsLogger2() {
    }

    /**
     * The component of an activity, application or fragment, seen as the entry point type that
     * the caller asks for.
     */
    public static <T> T entryPoint(Class<T> entryPoint, Object owner) {
        return entryPoint.cast(((GeneratedComponentOwner) owner).generatedComponent());
    }
}
