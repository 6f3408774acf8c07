/*
 * Continuation frame for StateActionHandler.handle. Resuming records the result, sets label's sign
 * bit and re-enters handle with null and this frame.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendYiContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final StateActionHandler owner;

    public SuspendYiContinuation(StateActionHandler stateActionHandler, Continuation continuation) {
        super(continuation);
        this.owner = stateActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The result of handle is passed straight back without boxing.
        object = this.owner.handle(null, this);
        return object;
    }
}
