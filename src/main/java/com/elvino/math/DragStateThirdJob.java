/*
 * The same two-state suspend lambda as the offsetY job, but its one step is resetProgress on the
 * owner. invoke creates a fresh copy bound to the same owner and runs it from label 0.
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
 * The third job StartJobsCoroutine launches: brings the owner's alpha back to fully opaque (resetProgress).
 */
public final class DragStateThirdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final DragAnimationState owner;

    public DragStateThirdJob(DragAnimationState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DragStateThirdJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DragStateThirdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so a resume after suspension lands in branch 1, which only
            // rethrows a failed result.
            this.label = 1;
            // If resetProgress suspends, this job returns the marker and is resumed later.
            // Otherwise it completes at once with Unit.
            if (ResetProgressLambdaKt.resetProgress(this.owner, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
