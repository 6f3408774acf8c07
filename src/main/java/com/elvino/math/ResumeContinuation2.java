/*
 * A continuation for SuspendTask.run. invokeSuspend stores the resumed result, sets the sign bit
 * of label and calls run again with this object. It returns the suspension marker unchanged and
 * boxes any other value as a Result.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final SuspendTask target;
    public Object result;
    public int label;
    public SuspendTask owner;
    public Object savedState;

    public ResumeContinuation2(SuspendTask suspendTask, Continuation continuation) {
        super(continuation);
        this.target = suspendTask;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object a = this.target.run(this);
        return a == SuspendMarker.COROUTINE_SUSPENDED ? a : Result.box_impl(a);
    }
}
