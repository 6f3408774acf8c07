/*
 * Runs ResetAlphaAnimation for the owner as a one-step suspending state machine and finishes with
 * Unit once the animation completes.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The first job StartJobsCoroutine launches: slides the owner's offsetX back to zero (ResetAlphaAnimation).
 */
public final class DragStateFirstJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final DragAnimationState owner;

    public DragStateFirstJob(DragAnimationState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy starts at label 0 for each launch.
        return new DragStateFirstJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DragStateFirstJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // The animation gets this job as its continuation: if it suspends, COROUTINE_SUSPENDED
            // is passed up and the resume arrives with label 1.
            if (new ResetAlphaAnimation(this.owner).invokeSuspend(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            // A failure or cancellation of the animation is rethrown here; any label other than 0
            // or 1 means resume came without invoke.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
