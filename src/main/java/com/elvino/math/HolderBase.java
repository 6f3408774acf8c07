package com.elvino.math;

/**
 * Base of PlaceholderBase; its constructor takes a marker argument that subclasses pass as null.
 */
public abstract class HolderBase {
    protected HolderBase(Object marker) {
    }
}
