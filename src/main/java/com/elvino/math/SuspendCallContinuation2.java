/*
 * Continuation for a suspended IndexedEmitter.emit call. Each resume stores the result, sets the
 * sign bit of label and calls emit again with itself, returning whatever emit returns.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation2 extends ContinuationImplBase {
    public int label;
    public Object result;
    public final IndexedEmitter owner;

    public SuspendCallContinuation2(IndexedEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
