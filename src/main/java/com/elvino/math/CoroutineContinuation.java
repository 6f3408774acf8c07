/*
 * Holds a suspended call's result, label and state; invokeSuspend stores the resumed value, sets
 * the label's sign bit and re-enters CoroutineUtils.handleSuspend with this continuation.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TouchState source;
    public ContinuationTarget target;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.handleSuspend(null, this);
    }

    protected CoroutineContinuation() {
        super(null);
    }
}
