/*
 * Saved state for a suspending call to owner.d: the current source and subscriber, pendingCount,
 * pendingIndex, the last result and the label. Resuming stores the result and calls owner.d(null,
 * this), passing this object as the continuation.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public gy2 currentSource;
    public sx2 currentSubscriber;
    public int pendingCount;
    public int pendingIndex;
    public Object result;
    public int label;
    public final gy2 owner;

    /**
     * continuation becomes the completion passed to super, and owner stays fixed for the object's
     * life.
     */
    public ResumableContinuation(gy2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the state machine.
        this.label |= 0x80000000;
        return this.owner.d(null, this);
    }
}
