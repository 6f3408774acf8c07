/*
 * Resumption state for a suspended call to BranchingCollector.handle, holding the step label and
 * the last resumed result.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BranchingCollectorContinuation extends ContinuationImpl {
    public final BranchingCollector collector;

    public int label;

    public Object result;

    public BranchingCollectorContinuation(BranchingCollector branchingCollector, Continuation completion) {
        super(completion);
        this.collector = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed result and sets the sign bit of label before re-entering handle with
        // this continuation in place of a value.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.handle(null, this);
    }
}
