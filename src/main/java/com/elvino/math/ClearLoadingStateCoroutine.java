package com.elvino.math;

import com.elvino.math.ui.ai_chat.AIChatFragmentVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearLoadingStateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final AIChatFragmentVM viewModel;

    public ClearLoadingStateCoroutine(AIChatFragmentVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ClearLoadingStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The event passed in is not used; each event causes the same reset.
        return ((ClearLoadingStateCoroutine) this.create((ChatEvent) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.hasShownBillingMessage = false;
        return Unit.INSTANCE;
    }
}
