/*
 * A two-argument suspend lambda that, when run, sets its holder's ready flag and then passes the
 * holder's pending value to CoroutineUtils.complete, in that order. It returns Unit without
 * suspending.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReadyFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReadyFlagHolder holder;

    public ReadyFlagCoroutine(ReadyFlagHolder readyFlagHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = readyFlagHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyFlagCoroutine(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it with Unit, so no
        // state carries over between calls.
        return ((ReadyFlagCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the coroutine is resumed with a failure result, so the flag
        // is set only on a normal start.
        ResultKt.throwOnFailure(obj);
        ReadyFlagHolder readyFlagHolder = this.holder;
        readyFlagHolder.ready = true;
        CoroutineUtils.complete(readyFlagHolder.pending);
        return Unit.INSTANCE;
    }

}
