/*
 * Holds the state of a suspended AuthRepositoryImpl.getLessons call and resumes it.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation4 extends ContinuationImplBase {
    public Object result;
    public int label;
    public final AuthRepositoryImpl this$0;

    public SuspendCallContinuation4(AuthRepositoryImpl authRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells getLessons it is resuming with this continuation rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object lessons = this.this$0.getLessons(null, this);
        // The suspension marker passes through unchanged; any other value is wrapped with
        // Result.box_impl.
        if (lessons == jn1.COROUTINE_SUSPENDED) {
            return lessons;
        }
        return Result.box_impl(lessons);
    }
}
