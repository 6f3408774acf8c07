package com.elvino.math;

/**
 * Helpers of the graph: unscoped providers and string joins.
 */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    /**
     * A provider that asks {@link ComponentProvider} for id on every get().
     */
    public static DependencyProvider createProvider(AppComponent component, int id) {
        return new ComponentProvider(component, id);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
