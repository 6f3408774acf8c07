/*
 * Suspend lambda that pushes each emitted subscriptions list into the fragment's recycler adapter.
 * The coroutine runtime calls create to get a fresh instance that holds the emitted value. invoke
 * then runs that instance straight through invokeSuspend, which has no suspension points.
 */
package com.elvino.math;

import com.elvino.math.ui.subscription.ai_target.AISubscriptionsFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AISubscriptionsCollector extends SuspendLambdaBase implements SuspendFunction2 {
    public Object value;
    public final AISubscriptionsFragment fragment;

    public AISubscriptionsCollector(AISubscriptionsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AISubscriptionsCollector aISubscriptionsCollector = new AISubscriptionsCollector(this.fragment, continuation);
        // The emitted list is kept in a field because invokeSuspend receives only the resume
        // result, not the value.
        aISubscriptionsCollector.value = value;
        return aISubscriptionsCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AISubscriptionsCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the list is read.
        ResultKt.throwOnFailure(result);
        List list = (List) this.value;
        // The adapter is fetched through the fragment's delegate at index 1, and the whole list is
        // handed to submitList.
        AISubscriptionsFragment fragment = this.fragment;
        ((SubscriptionsRecyclerAdapter) fragment.subscriptionsAdapterDelegate.getValue(fragment, AISubscriptionsFragment.propertyDelegates[1])).submitList(list);
        return Unit.INSTANCE;
    }
}
