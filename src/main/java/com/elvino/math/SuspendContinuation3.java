/*
 * Suspension state for StateOwner.awaitResult, carrying the resumed result, the label and saved
 * locals between resumptions.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateOwner owner;
    public EmittedValue target;
    public StateOwner source;
    public ResultCache cachedResult;

    public SuspendContinuation3(StateOwner mutex, Continuation continuation) {
        super(continuation);
        owner = mutex;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        // On resume, the value is recorded, the sign bit of label is set, and awaitResult is
        // re-entered with a null first argument and this continuation.
        return owner.awaitResult(null, this);
    }
}
