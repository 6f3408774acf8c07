/*
 * Runs the settle phase of a drag as a suspending state machine. It flips the owner's dragging and
 * settling flags, waits in a coroutineScope for every job StartJobsCoroutine starts, and clears
 * isSettling once they finish. label records where to resume after the suspension.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Settles the owner once its drag has ended: dragging is cleared and isSettling stays set while the offsets
 * slide back to zero and alpha returns to opaque (StartJobsCoroutine's three jobs).
 */
public final class DragSettleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final DragAnimationState owner;

    public DragSettleJob(DragAnimationState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy with label 0, so one run's progress never carries into
        // another.
        return new DragSettleJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DragSettleJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.owner.isDragging().setValue(Boolean.FALSE);
            this.owner.isSettling().setValue(Boolean.TRUE);
            this.label = 1;
            // coroutineScope returns only after its child jobs finish; when it suspends, this
            // returns COROUTINE_SUSPENDED and the resume re-enters with label 1.
            if (CoroutineScopeKt.coroutineScope(new StartJobsCoroutine(this.owner, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            // A failed or cancelled scope rethrows here, so isSettling is cleared only after the
            // jobs complete normally.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.owner.isSettling().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
