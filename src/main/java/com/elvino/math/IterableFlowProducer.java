/*
 * Merges several source flows. collect starts one coroutine per element, all given the same
 * EmissionCollector built around the downstream collector, and returns without waiting for them.
 * create copies the same iterable into a new producer with different buffering settings, and
 * produceIn runs the flow inside a ProducerJob that feeds a channel sized by capacity.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Launches one coroutine per element of {@code items}, all sharing one collector. */
public final class IterableFlowProducer extends FlowProcessor {
    public final Iterable items;

    public IterableFlowProducer(
            Iterable items, FlowContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.items = items;
    }

    @Override
    public final Object collect(Emission collector, Continuation continuation) {
        EmissionCollector switcher = new EmissionCollector(collector);
        // Each item is cast to SourceFlow, so an item of any other type throws ClassCastException
        // during collection.
        for (SourceFlow element : (Iterable<SourceFlow>) this.items) {
            BuildersKt.launch(
                    collector,
                    null,
                    0,
                    new RunDelegateCoroutine(element, switcher, null),
                    3);
        }
        // Returns Unit right after launching; the launched coroutines keep running in the
        // collector's scope.
        return Unit.INSTANCE;
    }

    @Override
    public final FlowProcessor create(FlowContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new IterableFlowProducer(this.items, context, capacity, onBufferOverflow);
    }

    @Override
    public final ReceivingChannel produceIn(CoroutineScope scope) {
        Channels holder = new Channels(this, null);
        // The channel always suspends on overflow, whatever onBufferOverflow this producer holds.
        OverflowPolicy onbufferoverflow = OverflowPolicy.SUSPEND;
        MessageChannel produced = DelayHelper.createChannel(this.capacity, onbufferoverflow, 4);
        FlowContext context = LifecycleKt.newContext(scope, this.context);
        ProducerJob producerScope = new ProducerJob(context, produced);
        // Starts the producer job with the holder as its body, which drives the flow into the
        // channel.
        producerScope.start(1, producerScope, holder);
        return producerScope;
    }
}
