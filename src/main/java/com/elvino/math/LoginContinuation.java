/*
 * Continuation for AuthRepositoryImpl.loginWithCredentials. On resume it stores the result, sets
 * the top bit of label and calls loginWithCredentials again with itself and null arguments. A
 * suspend marker is passed up unchanged, and any other value is boxed as a Result.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LoginContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final AuthRepositoryImpl repository;

    public LoginContinuation(AuthRepositoryImpl authRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object objLoginWithCredentials = this.repository.loginWithCredentials(null, null, null, this);
        if (objLoginWithCredentials == jn1.COROUTINE_SUSPENDED) {
            return objLoginWithCredentials;
        }
        return Result.box_impl(objLoginWithCredentials);
    }
}
