/*
 * Continuation state for a suspended uploadTicketUuid call on the ticket repository. On resume it
 * stores the result, sets the sign bit of label and calls uploadTicketUuid again with itself. A
 * completed value is boxed as a Result, and a suspension marker is passed back unchanged.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class RunCatchingContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final TicketRepositoryImpl2 owner;

    public RunCatchingContinuation(TicketRepositoryImpl2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.uploadTicketUuid(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return Result.box_impl(value);
    }
}
