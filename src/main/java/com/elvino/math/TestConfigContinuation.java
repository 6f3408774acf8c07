/*
 * Keeps the resume state of AuthRepositoryImpl.getTestConfig: on resume it records the result,
 * sets label's top bit and re-enters the method, returning the suspension marker as is or boxing
 * any other value with Result.box_impl.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class TestConfigContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final AuthRepositoryImpl owner;

    public TestConfigContinuation(AuthRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object testConfig = this.owner.getTestConfig(null, this);
        if (testConfig == SuspendMarker.COROUTINE_SUSPENDED) {
            return testConfig;
        }
        return Result.box_impl(testConfig);
    }
}
