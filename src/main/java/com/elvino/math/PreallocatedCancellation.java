/*
 * One shared CancellationException whose fillInStackTrace stores an empty trace, so the shared
 * instance is built and rethrown without capturing frames.
 */
package com.elvino.math;

import java.util.concurrent.CancellationException;

public final class PreallocatedCancellation extends CancellationException {
    public static final PreallocatedCancellation instance = new PreallocatedCancellation();

    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
