/*
 * Resumption frame for ReceiveSource.receive. When resumed, it stores the incoming result, sets a
 * flag on itself and calls receive again with itself. A suspension marker is passed straight
 * through, and any finished value is wrapped in a ResultBox.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {

    public final ReceiveSource owner;
    public Object result;
    public int resultFlags;

    public ContinuationState(ReceiveSource receiveSource, Continuation continuation) {
        super(continuation);
        this.owner = receiveSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set only after result is stored, so receive sees both when it is
        // re-entered with this same frame.
        this.resultFlags |= Integer.MIN_VALUE;
        Object received = ReceiveSource.receive(this.owner, this);
        if (received == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return received;
        }
        return new ResultBox(received);
    }
}
