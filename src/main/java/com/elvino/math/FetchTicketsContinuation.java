/*
 * A continuation that re-enters TicketRepositoryImpl2.fetchTicketsBefore when a suspended fetch
 * resumes, keeping the resumed value and label on this object.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class FetchTicketsContinuation extends ContinuationImplBase {
    public final TicketRepositoryImpl2 owner;
    public int label;
    public Object result;

    public FetchTicketsContinuation(TicketRepositoryImpl2 ticketRepositoryImpl2, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepositoryImpl2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        Object fetchTicketsBefore = this.owner.fetchTicketsBefore(null, null, this);
        // A renewed suspension is passed back as the marker; any other result is boxed with
        // Result.box_impl.
        if (fetchTicketsBefore == jn1.COROUTINE_SUSPENDED) {
            return fetchTicketsBefore;
        }
        return Result.box_impl(fetchTicketsBefore);
    }
}
