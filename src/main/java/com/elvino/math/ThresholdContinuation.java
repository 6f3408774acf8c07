/*
 * Three-argument suspend lambda that takes two numbers and sets the captured MutableState to true
 * unless the first is 0 and the second is at most 150. Each invoke builds a fresh instance holding
 * the two numbers and runs its body at once; the body has no suspension point.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThresholdContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public int first;
    public int second;
    public final androidx.compose.runtime.MutableState state;

    public ThresholdContinuation(androidx.compose.runtime.MutableState chatStateHolder, Continuation continuation) {
        super(3, continuation);
        this.state = chatStateHolder;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object continuation) {
        int intValue = ((Number) firstArg).intValue();
        int intValue2 = ((Number) secondArg).intValue();
        // A fresh instance per call keeps first and second from being shared between calls.
        ThresholdContinuation thresholdContinuation = new ThresholdContinuation(this.state, (Continuation) continuation);
        thresholdContinuation.first = intValue;
        thresholdContinuation.second = intValue2;
        return thresholdContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean exceeded = true;
        // For example, (0, 150) gives false, (0, 151) gives true and (1, 0) gives true.
        if (this.first == 0 && this.second <= Integer.valueOf(150).intValue()) {
            exceeded = false;
        }
        this.state.setValue(Boolean.valueOf(exceeded));
        return Unit.INSTANCE;
    }
}
