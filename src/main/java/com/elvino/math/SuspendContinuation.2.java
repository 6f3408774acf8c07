/*
 * Continuation frame for SuspendingTask.execute. On resumption it stores the incoming result, sets
 * the top bit of state and calls execute again with itself.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;
    public Continuation continuation;
    public int state;

    public SuspendContinuation(SuspendingTask suspendingTask, Continuation continuation) {
        super(continuation);
        this.owner = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
