package com.elvino.math;

/**
 * Helpers of the graph: unscoped providers and string joins.
 */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    /**
     * The graph's scoped provider for id: {@link ComponentProvider} builds the instance on the
     * first get(), and every later get() returns that same instance (one settings store, one
     * database, one API client for the whole app).
     */
    public static DependencyProvider createProvider(AppComponent component, int id) {
        return DoubleCheckProvider.of(new ComponentProvider(component, id));
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
