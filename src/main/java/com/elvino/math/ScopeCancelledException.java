/*
 * Cancellation exception with a fixed message whose fillInStackTrace stores an empty trace and
 * skips the stack walk.
 */
package com.elvino.math;

import java.util.concurrent.CancellationException;

public final class ScopeCancelledException extends CancellationException {
    public ScopeCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
