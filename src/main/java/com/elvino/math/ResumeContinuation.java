/*
 * Continuation state for a suspending ResumableTask call. It keeps the spilled task and state
 * across a suspension, and on resumption it stores the result and re-enters
 * ResumableTask.resumeSuspend with itself.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public ResumableTask spilledTask;
    public TaskState spilledState;
    /**
     * Records the suspension point; invokeSuspend sets its sign bit before re-entering.
     */
    public int label;
    public final ResumableTask owner;
    public Object result;
    public ResumeContinuation(ResumableTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return ResumableTask.resumeSuspend(this.owner, this, null);
    }
}
