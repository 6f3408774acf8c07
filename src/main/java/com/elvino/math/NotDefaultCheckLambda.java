/*
 * A suspend lambda that reports whether its argument differs from the fixed value new ad5(-21323L,
 * 0L, oh4.A). It never suspends: invokeSuspend returns the Boolean straight away.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotDefaultCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NotDefaultCheckLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets its own instance holding its argument, so one lambda object can be
        // invoked many times without the calls sharing value.
        NotDefaultCheckLambda copy = new NotDefaultCheckLambda(continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ad5 or null; anything else fails the cast with
        // ClassCastException before create runs.
        return ((NotDefaultCheckLambda) create((ad5) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Intrinsics.areEqual is null-safe, so a null value counts as different and yields true. A
        // new ad5 is built for the comparison on each call.
        return Boolean.valueOf(!Intrinsics.areEqual((ad5) this.value, new ad5(-21323L, 0L, oh4.A)));
    }
}
