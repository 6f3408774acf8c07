package com.elvino.math;

/**
 * Supplies a value on demand through a single no-argument get method.
 */
public interface ValueProvider {
    Object get();
}
