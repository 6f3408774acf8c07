/*
 * Runs a LambdaValueSource's block as a two-argument coroutine lambda. invoke builds a fresh
 * instance for the given continuation through create, then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result; otherwise it returns the block's value directly, without
 * suspending.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueSource tag;

    public SuspendInvoker(ValueSource tag, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendInvoker(this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((SuspendInvoker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The tag must be a LambdaValueSource, or this cast throws ClassCastException.
        return ((LambdaValueSource) this.tag).block.invoke();
    }
}
