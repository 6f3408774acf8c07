/*
 * Stores the resumed result and re-enters BranchingCollector.handle with this continuation,
 * returning its result directly.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final BranchingCollector this$0;

    public SuspendingCallContinuation(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
