/*
 * A continuation whose invokeSuspend records the result, sets the sign bit of label and calls
 * SnapshotWaitKt.settleUntilIdle again with itself.
 */
package com.elvino.math;

public final class ScopedContinuation extends ContinuationImplBase {

    protected ScopedContinuation() {
        super(null);
    }

    public AnimationScope scope;
    public int label;
    public Object result;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SnapshotWaitKt.settleUntilIdle(null, this);
    }
}
