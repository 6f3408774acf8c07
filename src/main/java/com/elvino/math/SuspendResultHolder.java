package com.elvino.math;

import kotlin.coroutines.Continuation;

/**
 * Continuation for BranchingCollector.handle; result and state carry the resumed value and resume
 * point between suspensions.
 */
public final class SuspendResultHolder extends ContinuationImplBase {
    public final BranchingCollector this$0;
    public Object result;
    public int state;

    public SuspendResultHolder(BranchingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the high bit so the resumed call continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
