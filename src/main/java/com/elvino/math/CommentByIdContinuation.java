/*
 * Keeps the resume state of a suspended ChatRepositoryImpl.getCommentById call; on resume it
 * stores the result, sets label's top bit and re-enters that method with itself.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class CommentByIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepositoryImpl owner;

    public CommentByIdContinuation(ChatRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCommentById(0L, this);
    }
}
