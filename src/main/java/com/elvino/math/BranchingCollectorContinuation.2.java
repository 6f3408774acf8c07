/*
 * Continuation for BranchingCollector.handle: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls handle again with a null first argument and this continuation so
 * the suspended call picks up where it stopped.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class BranchingCollectorContinuation extends tk1 {
    public Object result;
    public int label;
    public final BranchingCollector collector;

    public BranchingCollectorContinuation(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.handle(null, this);
    }
}
