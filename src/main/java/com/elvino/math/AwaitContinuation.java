/*
 * Cancellable continuation for a caller waiting on one DeferredJob. When it is cancelled, it
 * reports the awaited job's own failure where one exists.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableFontContinuation {
    public final DeferredJob deferred;

    public AwaitContinuation(Continuation continuation, DeferredJob deferredJob) {
        super(1, continuation);
        this.deferred = deferredJob;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable cancellationCause(DeferredJob job) {
        // The awaited job's failure wins: a finishing state's non-null root cause first, then a
        // completed failure's cause. Only if neither exists does it fall back to the cancellation
        // exception of the job passed in.
        Object state = this.deferred.getState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof CompletedFailure) {
            return ((CompletedFailure) state).cause;
        }
        return job.getCancellationException();
    }
}
