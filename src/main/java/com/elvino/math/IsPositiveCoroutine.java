/*
 * Two-argument suspend lambda that reports whether its integer argument is greater than zero,
 * completing at once with a Boolean. invoke unboxes the Number, has create copy it into value on a
 * fresh instance, then runs invokeSuspend on that instance.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IsPositiveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int value;

    public IsPositiveCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        IsPositiveCoroutine coroutine = new IsPositiveCoroutine(continuation);
        // intValue truncates any Number, so 0.5 becomes 0 and then tests false.
        coroutine.value = ((Number) o).intValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Number) o).intValue();
        Continuation continuation = (Continuation) o1;
        return ((IsPositiveCoroutine) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Zero and negative values give false: 0 returns false and 3 returns true.
        return this.value > 0;
    }
}
