/*
 * Resumption state for BranchingCollector.handle: it stores the resumed value, sets the sign bit
 * of label and calls handle again with itself as the continuation.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends ContinuationImplBase {
    public Object result;
    public final BranchingCollector this$0;
    public int label;

    public SuspendCallContinuation3(BranchingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
