/*
 * A two-argument suspend lambda that, when run in a coroutine scope, launches three jobs for the
 * same DragAnimationState. The receiver scope is stored by create() and read by invokeSuspend().
 * invoke() chains the two calls. The jobs start concurrently as children of that scope, and the
 * lambda returns without waiting for them.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class StartJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope receiver. It is set in create() before invokeSuspend() reads it.
     */
    public Object scope;

    public final DragAnimationState owner;

    public StartJobsCoroutine(DragAnimationState v, Continuation continuation) {
        super(2, continuation);
        this.owner = v;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made for each invocation, so each run keeps its own receiver and
        // continuation.
        StartJobsCoroutine startJobsCoroutine = new StartJobsCoroutine(this.owner, continuation);
        startJobsCoroutine.scope = obj;
        return startJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartJobsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is rethrown here before any job is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DragAnimationState v = this.owner;
        // All three launches use no extra context and the default start, so each job is scheduled
        // immediately and runs concurrently with the others.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragStateFirstJob(v, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragStateSecondJob(v, null));
        // The third job's Job is returned as the lambda's result, not Unit.
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragStateThirdJob(v, null));
    }
}
