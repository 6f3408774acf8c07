package com.elvino.math;

/**
 * Root of SealedStateBase; its constructor takes a marker argument that subclasses pass as null.
 */
public abstract class SealedStateRoot {
    protected SealedStateRoot(Object marker) {
    }
}
