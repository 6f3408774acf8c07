/*
 * Suspend lambda that takes a g31 and returns whether its d.c is not an a31. It never suspends, so
 * the result comes back in one step.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProcessStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ProcessStateLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProcessStateLambda lambda = new ProcessStateLambda(continuation);
        // The argument is kept in L$0 because invokeSuspend receives only the resume result.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProcessStateLambda) this.create((g31) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure; otherwise the boolean is boxed as the
        // return value.
        ResultKt.throwOnFailure(result);
        return !(((g31) this.L$0).d.c instanceof a31);
    }
}
