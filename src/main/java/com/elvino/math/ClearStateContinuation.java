/*
 * Coroutine body that sets the held Compose MutableState to null and finishes with Unit; it never
 * suspends. invoke builds a fresh copy bound to the given continuation through create and runs it
 * at once.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.runtime.MutableState state;

    public ClearStateContinuation(androidx.compose.runtime.MutableState owner, Continuation continuation) {
        super(2, continuation);
        this.state = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendedMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure rethrows here, so the state keeps its value.
        ResultKt.throwOnFailure(state);
        this.state.setValue(null);
        return Unit.INSTANCE;
    }

}
