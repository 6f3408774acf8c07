package com.elvino.math;

/**
 * Holds the object that callers synchronize on.
 */
public final class LockHolder {
    public final Object lock;

    public LockHolder(Object lock) {
        this.lock = lock;
    }
}
