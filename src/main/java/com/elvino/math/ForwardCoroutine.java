/*
 * Suspend lambda that, when run with a channel scope, calls the owner's forward with that scope,
 * the stored timeout and 4. It then finishes with Unit without suspending.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForwardCoroutine extends SuspendLambda implements SuspendFunction2 {
    public Object value;
    public final ChannelForwarder owner;
    public final long timeout;


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance, which keeps the captured scope out of this template.
        // Owner and timeout are copied over.
        ForwardCoroutine coroutine = new ForwardCoroutine(this.owner, timeout, continuation);
        coroutine.value = value;
        return coroutine;
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ForwardCoroutine) create((ChannelScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resumption before forwarding starts.
        ResultKt.throwOnFailure(result);
        ChannelScope channelScope = (ChannelScope) this.value;
        ChannelForwarder forwarder = this.owner;
        forwarder.forward(channelScope, this.timeout, 4);
        return Unit.INSTANCE;
    }

    public ForwardCoroutine(ChannelForwarder forwarder, long timeout, Continuation continuation) {
        super(2, continuation);
        this.owner = forwarder;
        this.timeout = timeout;
    }
}
