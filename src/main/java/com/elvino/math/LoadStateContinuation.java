/*
 * A continuation that re-enters AuthRepositoryImpl.socialLogin when a suspended login resumes,
 * keeping the resumed value and label on this object.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LoadStateContinuation extends ContinuationImplBase {
    public final AuthRepositoryImpl owner;
    public int label;
    public Object result;

    public LoadStateContinuation(AuthRepositoryImpl authRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        Object socialLogin = this.owner.socialLogin(null, null, null, this);
        // A renewed suspension is passed back as the marker; any other result is boxed with
        // Result.box_impl.
        if (socialLogin == jn1.COROUTINE_SUSPENDED) {
            return socialLogin;
        }
        return Result.box_impl(socialLogin);
    }
}
