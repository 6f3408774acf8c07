/*
 * Continuation that resumes the repository's requestMultiTask suspend call and wraps its outcome
 * in a Result.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation5 extends ContinuationImplBase {
    public Object result;
    public final AuthRepositoryImpl owner;
    public int label;

    public SuspendCallContinuation5(AuthRepositoryImpl authRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells requestMultiTask it is resuming this frame rather
        // than starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object requestMTokenAndResult = this.owner.requestMultiTask(null, this);
        // The suspension marker is returned untouched so the caller stays suspended; any other
        // value is boxed as a Result.
        if (requestMTokenAndResult == SuspensionState.COROUTINE_SUSPENDED) {
            return requestMTokenAndResult;
        }
        return Result.box_impl(requestMTokenAndResult);
    }
}
