/*
 * Continuation used by TaskListRunner.runAll. On resume it stores the result, sets the top bit of
 * suspendFlags, and re-enters runAll with null and itself, so the fields here carry state between
 * calls.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContinuationImpl {

    public int suspendFlags;
    public final TaskListRunner owner;
    public Object[] buffer$delegate;
    public PendingTaskList remaining$delegate;
    public Object result;
    public int startIndex;
    public int count;

    public ResumableContinuation2(TaskListRunner taskListRunner, Continuation completion) {
        super(completion);
        this.owner = taskListRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower flag bits
        // unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.runAll(null, this);
    }


}
