/*
 * Keeps the state of a suspended SuspendingTask.execute call (the resume result, a label and two
 * spilled values) and re-enters execute with itself when resumed.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public final SuspendingTask owner;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;

    public SuspendContinuation2(SuspendingTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before execute runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
