/*
 * Resumption object for AuthRepository.deleteAccount. On resume it saves the result, marks label
 * and calls deleteAccount again with itself as the continuation.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends tk1 {
    public int label;
    public final AuthRepository owner;
    public Object result;

    public OwnerContinuation2(AuthRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = this.owner.deleteAccount(null, null, this);
        // A COROUTINE_SUSPENDED outcome passes up unchanged; any other outcome is wrapped by
        // Result.box_impl.
        if (outcome == jn1.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
