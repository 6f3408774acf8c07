/*
 * Continuation that keeps the locals of SuspendingWorker.run across suspensions. On resume it
 * records the result, marks itself resumed and re-enters run, passing itself as the only non-null
 * state argument.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {

    public SuspendingWorker source;
    public ScopeHandle scope;
    public FlowHandle flow;
    public StateHolder state;
    public ChannelHandle channel;
    public JobHandle job;
    public Object pendingValue;
    public int index;

    public Object result;
    public int resumeFlags;
    public final SuspendingWorker owner;

    public SuspendStateMachine(SuspendingWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the callee that it is being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        // run must read its state from this continuation's fields, because every other argument is
        // passed as null.
        return SuspendingWorker.run(this.owner, null, null, null, null, null, null, this);
    }
}
