package com.elvino.math;

/**
 * A value that is set after creation, with the callbacks that read it ({@link LazyValueGetter} hands both to
 * {@code callbacks.source}).
 */
public final class LazyValueHolder {
    public final CallbackPair callbacks;
    public Object value;

    public LazyValueHolder(CallbackPair callbacks) {
        this.callbacks = callbacks;
    }
}
