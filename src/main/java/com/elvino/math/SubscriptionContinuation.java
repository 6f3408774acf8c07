/*
 * Coroutine continuation for PlayBillingManager.buildSubscriptionParams. invokeSuspend stores the
 * resumed result, sets the sign bit of label, and calls buildSubscriptionParams again with this
 * object. The flag lets that call resume its state machine instead of starting fresh.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.billing.SubscriptionItem;

import kotlin.coroutines.Continuation;

public final class SubscriptionContinuation extends ContinuationImplBase {
    public PlayBillingManager L$0;
    public SubscriptionItem L$1;
    public int label;
    public final PlayBillingManager owner;
    public Object result;

    public SubscriptionContinuation(PlayBillingManager playBillingManager, Continuation continuation) {
        super(continuation);
        this.owner = playBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayBillingManager.buildSubscriptionParams(this.owner, null, this);
    }
}
