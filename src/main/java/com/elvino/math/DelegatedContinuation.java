/*
 * Stores the state of a suspended call in public fields and resumes it by re-entering a65.h0 with
 * two null arguments and itself. The constructor gives super a null completion.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class DelegatedContinuation extends ContinuationImpl {
    public dz2 delegateOwner;
    public Object result;
    public int label;
    public Function2 action;
    public kx6 source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption before re-entering the state machine.
        this.label |= 0x80000000;
        return a65.h0(null, null, this);
    }

    protected DelegatedContinuation() {
        super(null);
    }
}
