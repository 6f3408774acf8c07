/*
 * Suspend lambda that marks its owner ready and then resumes every waiter queued on it. It
 * completes with Unit without suspending.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadyStateOwner owner;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored; each run gets a fresh instance bound to the same owner.
        return new SetReadyCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetReadyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is set before the waiters wake, so a waiter that checks ready after resuming
        // sees true.
        this.owner.ready = true;
        WaiterUtils.resumeAll(this.owner.readyWaiters);
        return Unit.INSTANCE;
    }

    public SetReadyCoroutine(ReadyStateOwner owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }
}
