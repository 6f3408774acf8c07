/*
 * Continuation state for ChatCommentsLoader.loadMoreComments, keeping two saved arguments, the
 * label and the latest result across suspension.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class PendingCallContinuation extends ContinuationImplBase {
    public Object firstArg;
    public int label;
    public final ChatCommentsLoader owner;
    public Object result;
    public Object secondArg;

    public PendingCallContinuation(ChatCommentsLoader chatCommentsLoader, Continuation continuation) {
        super(continuation);
        this.owner = chatCommentsLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resuming passes null for both arguments and hands this continuation, flagged by the sign
        // bit in label, back to loadMoreComments.
        return this.owner.loadMoreComments(null, null, this);
    }
}
