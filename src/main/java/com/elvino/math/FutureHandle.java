/*
 * Wraps a scheduled future so that disposing the handle cancels it.
 */
package com.elvino.math;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureHandle implements JobHandle {
    public final Future future;

    public FutureHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void dispose() {
        // Passing false lets a run that has already started finish, rather than interrupting its
        // thread.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
