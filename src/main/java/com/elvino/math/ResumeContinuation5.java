/*
 * Suspension state for CachedFlowCollector.handle, carrying the resumed result, the label and
 * saved locals between resumptions.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation5 extends ContinuationImplBase {
    public Object cachedResult;
    public int label;
    public final CachedFlowCollector owner;
    public CachedFlowCollector cachedOwner;
    public KeyHolder cachedKey;

    @Override
    public final Object invokeSuspend(Object obj) {
        cachedResult = obj;
        // On resume, the value is stored, the sign bit of label is set, and handle is re-entered
        // with a null first argument and this object.
        label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }

    public ResumeContinuation5(CachedFlowCollector cachedFlowCollector, Continuation continuation) {
        super(continuation);
        owner = cachedFlowCollector;
    }
}
