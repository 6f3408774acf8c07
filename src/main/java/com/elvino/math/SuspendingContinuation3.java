/*
 * Continuation used when StateMachine.continueWith suspends: on resumption it stores the result
 * and calls continueWith again with itself.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public StateMachine owner;
    public final StateMachine outer;
    public CallbackFunction state;

    public SuspendingContinuation3(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.outer = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, after storing the result so that
        // continueWith can read both.
        this.label |= Integer.MIN_VALUE;
        return this.outer.continueWith(null, this);
    }
}
