/*
 * Resumes a suspended collection over the owner's items. The fields keep the collection, iterator,
 * current element and collector across suspensions, and invokeSuspend feeds the resumed result
 * back into the owner's collect.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CollectionSuspendContinuation extends ContinuationImpl {
    public Collection items;
    public int stateLabel;
    public Object result;
    public Function2 collector;
    public CollectionFlowCollector sourceOwner;
    public Iterator iterator;
    public Object current;
    public final CollectionFlowCollector owner;

    public CollectionSuspendContinuation(CollectionFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of stateLabel marks the call as a resumption, so collect can tell
        // it apart from a fresh call and read its saved state from this object.
        this.stateLabel |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
