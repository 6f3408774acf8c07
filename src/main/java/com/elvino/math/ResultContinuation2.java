/*
 * Continuation that holds the state of a suspended getKnowledgeChildren call. On resumption it
 * stores the result and calls that method again, passing itself.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final KnowledgeRepository owner;
    public String key;
    public Object lastValue;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, marking this call as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getKnowledgeChildren(null, this);
    }

    public ResultContinuation2(KnowledgeRepository knowledgeRepository, Continuation continuation) {
        super(continuation);
        this.owner = knowledgeRepository;
    }
}
