/*
 * Continuation that re-enters AiChatRequest.move. On resume it records the result, sets label's
 * top bit and calls move with a boxed null Result and itself, then returns move's value unchanged.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class MoveContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final AiChatRequest owner;
    public Object firstArg;
    public Object secondArg;

    public MoveContinuation(AiChatRequest aiChatRequest, Continuation continuation) {
        super(continuation);
        this.owner = aiChatRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Result boxed = Result.box_impl(null);
        return this.owner.move(boxed, this);
    }
}
