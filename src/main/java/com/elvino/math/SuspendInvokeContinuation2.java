/*
 * Resumption point for PagingCoordinator.switchPagingSource: it stores the resumed value and calls
 * that method again with itself as the continuation.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation2 extends ContinuationImplBase {

    public final PagingCoordinator coordinator;
    public Object result;
    public PagingCoordinator helper;
    public InvalidatableDataSource state;
    public int label;

    public SuspendInvokeContinuation2(final PagingCoordinator paging, final Continuation continuation) {
        super(continuation);
        this.coordinator = paging;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return PagingCoordinator.switchPagingSource(this.coordinator, null, this);
    }
}
