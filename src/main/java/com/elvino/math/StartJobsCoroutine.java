package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Starts three jobs on the same owner from within the given scope.
 */
public final class StartJobsCoroutine extends ia8 implements l93 {

    public Object scope;

    public final DragAnimationState owner;

    public StartJobsCoroutine(DragAnimationState v, Continuation continuation) {
        this.owner = v;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsCoroutine startJobsCoroutine = new StartJobsCoroutine(this.owner, continuation);
        // The scope passed to create is kept so invokeSuspend can read it.
        startJobsCoroutine.scope = obj;
        return startJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance, so one call never shares scope state with
        // another.
        return ((StartJobsCoroutine) create((in1) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jn1 coroutineSingletons = jn1.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any job is started.
        ResultKt.throwOnFailure(obj);
        in1 coroutineScope = (in1) this.scope;
        DragAnimationState v = this.owner;
        // All three calls get the same scope and owner; only the third call's result is returned.
        o90.N(coroutineScope, null, 0, new DragStateFirstJob(v, null), 3);
        o90.N(coroutineScope, null, 0, new DragStateSecondJob(v, null), 3);
        return o90.N(coroutineScope, null, 0, new DragStateThirdJob(v, null), 3);
    }
}
