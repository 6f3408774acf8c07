/*
 * Resumption frame for RetryTask.execute. On resume it stores the result, sets the sign bit of
 * resultFlags and re-enters execute with a null first argument and itself, returning whatever
 * execute returns.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {

    public final RetryTask owner;
    public Object result;
    public int resultFlags;

    public RetryContinuation(RetryTask retryTask, Continuation continuation) {
        super(continuation);
        this.owner = retryTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
