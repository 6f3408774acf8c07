package com.elvino.math;

/**
 * Untyped provider, as held by the application ({@code sessionManager}) and the view-model graph.
 */
public interface Provider2 {
    Object get();
}
