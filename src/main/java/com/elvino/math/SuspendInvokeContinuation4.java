/*
 * Resumes a suspended logout on the auth repository and returns the result wrapped in a Result, or
 * the suspension marker if logout suspends again.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation4 extends ContinuationImplBase {
    public int stateLabel;
    public Object result;
    public final AuthRepositoryImpl owner;

    public SuspendInvokeContinuation4(AuthRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        Object outcome = this.owner.logout(null, this);
        // The suspension marker is returned as is; any other outcome is boxed in a Result.
        return outcome == SuspensionMarker.COROUTINE_SUSPENDED ? outcome : Result.box_impl(outcome);
    }
}
