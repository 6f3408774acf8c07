/*
 * Holds the state of one suspended loadTickets call on a TicketSyncer. The fields keep the
 * response, collections, iterator and data between resumptions, and invokeSuspend re-enters
 * loadTickets with null arguments and this object.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.ticket.TicketDataResponse;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class TicketDataContinuation extends ContinuationImplBase {
    public TicketDataResponse response;
    public Collection items;
    public Collection collection;
    public Iterator iterator;
    public Object data;
    public Object result;
    public int label;
    public final TicketSyncer owner;

    public TicketDataContinuation(TicketSyncer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in 0x80000000 sets the top bit and leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.owner.loadTickets(null, null, this);
    }
}
