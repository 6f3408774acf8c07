/*
 * Continuation that, when resumed, stores the result, sets the sign bit of resumeLabel, and calls
 * TaskRegistry.runWithContinuation again with itself.
 */
package com.elvino.math;

public final class SuspendingContinuation2 extends ContinuationImplBase {
    public AnimationScope function;
    public Object result;
    public int resumeLabel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the lower bits of resumeLabel unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        return TaskRegistry.runWithContinuation(null, this);
    }

    protected SuspendingContinuation2() {
        super(null);
    }
}
