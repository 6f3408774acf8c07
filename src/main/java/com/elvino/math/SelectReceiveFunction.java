/*
 * Singleton three-argument function that turns a channel select result into a ChannelResultHolder,
 * replacing the CLOSED marker with a ClosedResult that carries the channel's close cause.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends NoReceiverFunctionReference implements FlowBuilderFn {
    public static final SelectReceiveFunction INSTANCE;

    static {
        SelectReceiveFunction receiveCatchingFunction = new SelectReceiveFunction();
        INSTANCE = receiveCatchingFunction;
    }

    public SelectReceiveFunction() {
        super(3, BufferedChannelCore.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }


    @Override
    public final Object invoke(Object channel, Object select, Object result) {
        BufferedChannelCore channelCore = (BufferedChannelCore) channel;
        AtomicLongFieldUpdater updater = BufferedChannelCore.COUNTER_UPDATER;
        // Results other than CLOSED are wrapped unchanged; only the CLOSED marker looks up the
        // cause.
        if (result == ChannelSymbols.CLOSED) {
            Throwable cause = channelCore.getCloseCause();
            result = new ClosedResult(cause);
        }
        return new ChannelResultHolder(result);
    }
}
