/*
 * Continuation with state queries (active, cancelled, completed), resume paths that go through a
 * dispatcher or bypass it, try-resume variants that return an ec token, and tryCancel taking a
 * cause.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface CancellableContinuation extends Continuation {
    void dispatchResume(ym1 coroutineDispatcher, Object obj);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    void resumeDirect(Object obj);

    void resumeUndispatched(Object obj, a93 handler);

    ec tryResume(Object obj, a93 handler);

    ec tryResumeResult(Result result, Object obj);

    ec tryResumeWithException(Throwable th);

    boolean tryCancel(Throwable cause);
}
