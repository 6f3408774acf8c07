/*
 * Job attached to a parent CoroutineJob when it is built. awaitResult passes the caller's
 * continuation to awaitInternal and returns whatever that returns.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendingRequestHandler extends CompletableJobBase implements AwaitableResult {
    public SuspendingRequestHandler(CoroutineJob coroutineJob) {
        super(true);
        // Attaching at construction ties this job to the parent before any caller can await it.
        attachParent(coroutineJob);
    }

    @Override
    public final Object awaitResult(Continuation continuation) {
        Object result = awaitInternal(continuation);
        return result;
    }
}
