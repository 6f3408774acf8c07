/*
 * Continuation frame for a flow collect call. On resume it saves the result, sets the label's sign
 * bit, and calls collect on the stored flow again with itself, passing null as the collector.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation2 extends ContinuationImpl {
    public final Flow2 flow;
    public int labelFlags;
    public RetryState retryState;
    public Object result;

    public RetryContinuation2(Flow2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
