/*
 * Resumption state for a suspending call: invokeSuspend stores the result, updates the label and
 * calls Timeline.forEachUnlocked again with this continuation.
 */
package com.elvino.math;

public final class SuspendSubscriptionContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public AnimationScope sharedFlow;
    public UnaryFunction block;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return Timeline.forEachUnlocked(null, 0L, null, this);
    }

    protected SuspendSubscriptionContinuation() {
        // A null completion is passed to the base.
        super(null);
    }
}
