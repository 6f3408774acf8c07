/*
 * Suspend lambda that takes a pair of ints and reports whether either value, negated, exceeds the
 * presenter's configured threshold. create copies the pair into a fresh instance, invoke runs that
 * instance at once, and the body never suspends.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OffsetThresholdCollector extends SuspendLambda implements Function2 {
    public final PagingDataPresenter presenter;
    public Object value;

    public OffsetThresholdCollector(PagingDataPresenter pagingDataPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = pagingDataPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OffsetThresholdCollector offsetThresholdCollector = new OffsetThresholdCollector(this.presenter, continuation);
        offsetThresholdCollector.value = obj;
        return offsetThresholdCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OffsetThresholdCollector) create((IntPair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IntPair pair = (IntPair) this.value;
        // Example: with threshold 10, the pair (-15, 3) gives 15, which is above 10, so the result
        // is true. The pair (5, -8) gives -5 and 8, neither above 10, so the result is false.
        int i3 = pair.first * (-1);
        int threshold = this.presenter.config.threshold;
        // The boolean is boxed to satisfy the Object return type.
        return i3 > threshold || (pair.second * (-1)) > threshold;
    }
}
