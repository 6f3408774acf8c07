/*
 * Runs as a coroutine job: invoke makes a fresh copy through create and starts it with
 * invokeSuspend. That call animates the owner's offsetY to zero with a 150 ms fast-out-slow-in
 * tween, starting from the value's current velocity. label records the resume point: 0 starts the
 * animation, and 1 means it has ended, so the job finishes with Unit.
 */
package com.elvino.math;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The second job StartJobsCoroutine launches: slides the owner's offsetY back to zero over 150 ms, as the
 * first job does for offsetX.
 */
public final class DragStateSecondJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 1 before animateTo. If that call suspends and later resumes, invokeSuspend then takes
     * the second branch and does not restart the animation.
     */
    public int label;

    public final DragAnimationState owner;

    public DragStateSecondJob(DragAnimationState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DragStateSecondJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DragStateSecondJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // Passing the current velocity keeps the motion continuous if offsetY was still
            // moving. The tween has no delay, and this job is the continuation.
            Object result = this.owner.getOffsetY().animateTo(Float.valueOf(0f),
                    AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()),
                    this.owner.getOffsetY().getVelocity(), null, this);
            // COROUTINE_SUSPENDED means animateTo will resume this job later, so the marker is
            // handed back to the caller.
            if (result == coroutineSingletons) {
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
