/*
 * Continuation state for RefreshCoordinator.launchInitialRefresh, keeping its local in L$0 and its
 * resume point in label.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public int label;
    public RefreshCoordinator L$0;
    public Object result;
    public final RefreshCoordinator this$0;

    public ResumeContinuation3(RefreshCoordinator coordinator, Continuation continuation) {
        super(continuation);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this re-entry as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchInitialRefresh(this);
    }
}
