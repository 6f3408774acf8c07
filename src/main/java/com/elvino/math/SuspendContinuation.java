/*
 * Holds the resume state for a suspending load on a preference field and calls load again with
 * itself when the coroutine resumes.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public PreferenceField delegate;
    public final PreferenceField owner;

    public SuspendContinuation(PreferenceField delegate, Continuation continuation) {
        super(continuation);
        owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the continuation as resumed before load runs again.
        stateFlags |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
