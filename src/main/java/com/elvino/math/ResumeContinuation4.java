/*
 * Continuation for the presenter's collectPages suspend function; its fields keep the values that
 * function saves across a suspension.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationImpl {
    public TempState tempState;
    public RemoteConfigHolder first;
    public Object data;
    public int label;
    public PagingPresenter presenter;
    public final PagingPresenter owner;

    public ResumeContinuation4(PagingPresenter pagingPresenter, Continuation continuation) {
        super(continuation);
        this.owner = pagingPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // Sets the sign bit of label so collectPages recognizes a resume of this continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectPages(this);
    }
}
