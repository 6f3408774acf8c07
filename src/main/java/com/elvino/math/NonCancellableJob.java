/*
 * Singleton job that is always active and ignores cancellation: cancel does nothing, attaching a
 * child or a completion handler returns a no-op handle, and start returns false because the job is
 * never waiting to start.
 */
package com.elvino.math;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class NonCancellableJob extends AbstractContextElement implements CoroutineJob {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob();

    public NonCancellableJob() {
        // Registers under JOB_KEY, so it can be placed in a coroutine context wherever a job is
        // looked up by that key.
        super(CoroutineKeys.JOB_KEY);
    }

    @Override // com.elvino.math.CoroutineJob
    public CancellationException getCancellationException() {
        // There is never a cancellation to report, so asking for its cause is an error instead of
        // returning null.
        throw new IllegalStateException("This job is always active");
    }

    @Override // com.elvino.math.CoroutineJob
    public void cancel(CancellationException cancellationException) {
    }

    @Override // com.elvino.math.CoroutineJob
    public ChildJob attachChild(ChildCoroutine child) {
        return NoOpHandle.INSTANCE;
    }

    @Override // com.elvino.math.CoroutineJob
    public JobHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override // com.elvino.math.CoroutineJob
    public boolean isActive() {
        return true;
    }

    @Override // com.elvino.math.CoroutineJob
    public CoroutineJob getParent() {
        return null;
    }

    @Override // com.elvino.math.CoroutineJob
    public JobHandle invokeOnCompletion(Function1 handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override // com.elvino.math.CoroutineJob
    public Object join(Continuation continuation) {
        // Waiting on a job that never completes could not return, so join throws instead of
        // suspending.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override // com.elvino.math.CoroutineJob
    public boolean start() {
        return false;
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
