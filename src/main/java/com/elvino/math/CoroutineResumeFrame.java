/*
 * A coroutine base that hands its completion to a stored continuation. dispatchResult resumes
 * through the intercepted continuation via DispatchedResume, while completeResult calls resumeWith
 * on the continuation directly. Both convert the raw value with CompletionStates.toResult first.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public class CoroutineResumeFrame extends CoroutineBase implements CoroutineFrame {
    public final Continuation continuation;

    public CoroutineResumeFrame(Continuation continuation, ScopeContext scopeContext) {
        super(scopeContext, true);
        this.continuation = continuation;
    }

    @Override
    public void dispatchResult(Object obj) {
        Continuation intercepted = CoroutineUtils.getIntercepted(this.continuation);
        DispatchedResume.resume(intercepted, CompletionStates.toResult(obj), null);
    }

    @Override
    public void completeResult(Object obj) {
        this.continuation.resumeWith(CompletionStates.toResult(obj));
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        if (continuation instanceof CoroutineFrame) {
            return (CoroutineFrame) continuation;
        }
        return null;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
