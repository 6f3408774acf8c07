/*
 * Flow wrapper that collects upstream through a CollectorLambda, which holds this flow, a
 * KeyHolder and the downstream collector. The holder starts at FlowSentinels.NONE before any value
 * arrives.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransformedFlow implements DispatcherContext {
    public final BinaryFunction transform;
    public final a93 context = SwitchFunction.VARIANT_23;
    public final DispatcherContext upstream;

    public TransformedFlow(DispatcherContext flow, BinaryFunction binaryFunction) {
        this.upstream = flow;
        this.transform = binaryFunction;
    }

    @Override
    public final Object collect(ContinuationHandler flowCollector, Continuation continuation) {
        KeyHolder holder = new KeyHolder();
        holder.value = FlowSentinels.NONE;
        Object outcome = this.upstream.collect(new CollectorLambda(4, this, holder, flowCollector), continuation);
        // A suspension marker is passed back unchanged; otherwise upstream has finished, and Unit
        // is returned.
        if (outcome == jn1.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
