/*
 * Wraps any Throwable as an unchecked exception with a fixed message and the original cause.
 */
package com.elvino.math;

public final class UnexpectedRuntimeException extends RuntimeException {
    public UnexpectedRuntimeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
