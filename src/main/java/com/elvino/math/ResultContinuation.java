/*
 * Continuation for ChatRepositoryImpl.refreshComments. On resume it stores the result, sets
 * label's sign bit and calls refreshComments again with null, false, false and itself. A
 * suspension marker is passed straight back; any other value is wrapped in a kotlin Result.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImplBase {

    public final ChatRepositoryImpl owner;
    public Object result;
    public int label;

    public ResultContinuation(ChatRepositoryImpl owner, Continuation<? super ResultContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object refreshComments = this.owner.refreshComments((String) null, false, false, this);
        if (refreshComments == SuspendState.COROUTINE_SUSPENDED) {
            return refreshComments;
        }
        return new Result(refreshComments);
    }
}
