/*
 * Continuation for a suspending call on owner: when resumed it records the result, sets the sign
 * bit of label and calls owner.a again with itself.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {

    public Object result;

    public final iz0 owner;

    public int label;

    public OwnerContinuation(iz0 owner, Continuation<? super OwnerContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
