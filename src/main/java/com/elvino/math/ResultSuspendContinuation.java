/*
 * Continuation frame for TicketRepositoryImpl2.fetchPendingTickets. On resume it stores the
 * result, sets the sign bit of label and calls that method again with this frame.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ResultSuspendContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final TicketRepositoryImpl2 owner;

    public ResultSuspendContinuation(TicketRepositoryImpl2 ticketRepositoryImpl2, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepositoryImpl2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // A value returned without suspending is wrapped with Result.box_impl. The suspension
        // marker passes through unwrapped.
        if ((object = this.owner.fetchPendingTickets(this)) != SuspendState.COROUTINE_SUSPENDED) return Result.box_impl(object);
        return object;
    }
}
