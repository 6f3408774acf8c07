/*
 * Continuation frame for a suspending await-next call. On resume it stores the result, sets the
 * label's sign bit, and re-enters AwaitUtils.awaitNext with itself.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int stateLabel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        // The first argument is passed as null; this frame carries the state.
        return AwaitUtils.awaitNext(null, this);
    }

    protected IteratorContinuation() {
        super(null);
    }
}
