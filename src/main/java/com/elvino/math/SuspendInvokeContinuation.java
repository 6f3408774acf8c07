/*
 * Keeps the resumed value and flag bits on itself, then calls receiveSuspending on the owning
 * buffer with itself as the continuation.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

// Re-enters the owner's suspending receive when resumed and boxes its result.
public final class SuspendInvokeContinuation extends ContinuationImplBase {
    public int stateFlags;
    public Object result;
    public final ChannelBuffer owner;

    public SuspendInvokeContinuation(ChannelBuffer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        Object output = owner.receiveSuspending(null, 0, 0L, this);
        // The suspension marker is passed back unwrapped so the caller keeps suspending, and any
        // other output is wrapped in ReceiveResult.
        if (output == SuspendMarkers.COROUTINE_SUSPENDED) {
            return output;
        }
        return new ReceiveResult(output);
    }
}
