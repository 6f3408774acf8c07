/*
 * Runs as a two-step suspend block that can pause and resume. invoke builds a fresh instance with
 * the receiver stored in scope, and invokeSuspend then starts waitForUpOrCancellation. If that
 * call suspends, the suspension marker is returned, and the later resume re-enters invokeSuspend
 * with the result.
 */
package com.elvino.math;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * LayoutMeasureJob's timed block: waits, in the Initial pass, for the pressed pointer to go up or be
 * cancelled, and returns that change (null when cancelled).
 */
public final class TimeoutBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The label is 0 before the wait starts and 1 once it has started; any other value is
     * rejected.
     */
    public int label;

    /** The pointer event scope the block runs in (its receiver). */
    public Object scope;

    public TimeoutBlock(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimeoutBlock block = new TimeoutBlock(continuation);
        block.scope = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The label moves to 1 before the call, so a resume after suspension takes the second
            // branch and returns the resumed value.
            this.label = 1;
            obj = TapGestureDetectorKt.waitForUpOrCancellation((AwaitPointerEventScope) this.scope, PointerEventPass.Initial, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            // A failed resume, such as a cancellation, is rethrown here instead of being returned.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return obj;
    }
}
