/*
 * Continuation that, on resumption, records the result, sets the sign bit of label and calls the
 * source's handle again with null and itself.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendCallWrapper extends ContinuationImplBase {
    public Object result;
    public int label;
    public final StateActionHandler source;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.handle(null, this);
    }

    public SuspendCallWrapper(StateActionHandler stateActionHandler, Continuation continuation) {
        super(continuation);
        this.source = stateActionHandler;
    }
}
