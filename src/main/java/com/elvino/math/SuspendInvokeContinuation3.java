/*
 * Continuation frame for resuming the repository's purchase sync. When resumed, it stores the
 * result, sets the sign bit of label and calls syncPurchases again, passing itself.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation3 extends ContinuationImpl {

    public int label;
    public Object result;
    public final SubscriptionRepositoryImpl repository;

    public SuspendInvokeContinuation3(SubscriptionRepositoryImpl subscriptionRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin state-machine convention, the sign bit tells syncPurchases that
        // this frame is being resumed and should be reused.
        this.label |= Integer.MIN_VALUE;
        Object syncPurchases = this.repository.syncPurchases(this);
        // A suspend marker is passed up unchanged; any other value is boxed in a Result.
        return syncPurchases == CoroutineSingletons.COROUTINE_SUSPENDED ? syncPurchases : new Result(syncPurchases);
    }
}
