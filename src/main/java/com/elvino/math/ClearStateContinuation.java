package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Two-argument suspend block that clears the chat state holder by setting its value to null.
 */
public final class ClearStateContinuation extends SuspendLambdaBase implements SuspendFunction2 {

    public final ChatStateHolder state;

    public ClearStateContinuation(ChatStateHolder owner, Continuation<? super ClearStateContinuation> continuation) {
        super(2, continuation);
        this.state = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the same holder, so this instance can be invoked
        // repeatedly.
        return ((ClearStateContinuation) create((CoroutineScopeHandle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        SuspendState suspendedMarker = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered on resume before the state is touched.
        ResultKt.throwOnFailure(state);
        this.state.setValue(null);
        return Unit.INSTANCE;
    }

}
