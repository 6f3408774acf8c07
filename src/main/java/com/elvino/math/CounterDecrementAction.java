/*
 * Coroutine body that lowers the stored start-ups countdown by one when the permission status
 * provider reports disabled. create builds a new instance on the same AppStartupInitializer for
 * each launch, and invoke runs it immediately. The work completes without suspending.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CounterDecrementAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppStartupInitializer owner;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CounterDecrementAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CounterDecrementAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UserPreferences settings;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When the provider reports enabled, the settings are left untouched and the coroutine
        // still returns Unit.
        if (!((PermissionStatusProvider) owner.getPermissionStatusProvider().get()).isEnabled()) {
            settings = owner.getSettings();
            settings.getClass();
            // No lower bound is applied; e.g. a stored count of 0 becomes -1.
            settings.setStartUpsCountDown(settings.getStartUpsCountDown() - 1);
        }
        return Unit.INSTANCE;
    }

    public CounterDecrementAction(AppStartupInitializer appStartupInitializer, Continuation continuation) {
        super(2, continuation);
        owner = appStartupInitializer;
    }
}
