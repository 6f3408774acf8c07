/*
 * Continuation state for AIChatRepository.isLastMessageError. On resume it stores the result, sets
 * the sign bit of label and re-enters that method with itself as the continuation. It returns
 * whatever that call returns, including a suspension marker.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class LastMessageErrorContinuation extends ContinuationImplBase {

    public final AIChatRepository owner;
    public Object result;
    public int label;

    public LastMessageErrorContinuation(AIChatRepository owner, Continuation<? super LastMessageErrorContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isLastMessageError(this);
    }

}
