/*
 * Two-argument suspend lambda that, when run, sets the AI chat view model's hasShownBillingMessage
 * flag to false. It completes with Unit without suspending. create builds a fresh instance bound
 * to the same view model and the caller's continuation, ignoring the first argument, and invoke
 * chains create with invokeSuspend.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.elvino.math.ui.ai_chat.AIChatFragmentVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearLoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ClearLoadingStateCoroutine) this.create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the view model is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.setHasShownBillingMessage(false);
        return Unit.INSTANCE;
    }
}
