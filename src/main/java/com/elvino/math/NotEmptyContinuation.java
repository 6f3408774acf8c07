/*
 * Suspend lambda that reports whether an ItemSet receiver has any items, finishing without ever
 * suspending. invoke builds a fresh instance through create, which stores the receiver, and runs
 * it at once.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotEmptyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public NotEmptyContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        NotEmptyContinuation notEmptyContinuation = new NotEmptyContinuation(continuation);
        notEmptyContinuation.receiver = receiver;
        return notEmptyContinuation;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // A receiver that is not an ItemSet fails here with ClassCastException.
        return ((NotEmptyContinuation) this.create(((ItemSet) receiver), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the receiver is read; the Boolean answer is
        // returned boxed.
        ResultKt.throwOnFailure(result);
        return !((ItemSet) this.receiver).isEmpty();
    }
}
