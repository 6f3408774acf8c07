/*
 * Resumption state for a suspended CoroutineBuilders.execute call. It keeps the step label, a
 * Function0 and the last result, and it starts with a null completion.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class SuspendFunctionContinuation extends ContinuationImpl {

    public int label;

    public Function0 function;

    public Object result;

    protected SuspendFunctionContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label after storing the result, then re-enters execute with this
        // continuation only.
        return CoroutineBuilders.execute(null, null, this);
    }
}
