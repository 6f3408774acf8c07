/*
 * Holds the state of a suspended call to AnalyticsWorker.performWork, and on resume stores the
 * result and calls performWork again with itself as the continuation.
 */
package com.elvino.math;

import com.elvino.math.data.features.common.analytics.AnalyticsWorker;

import kotlin.coroutines.Continuation;

public final class AnalyticsWorkerContinuation extends ContinuationImplBase {
    public Object result;
    public final AnalyticsWorker worker;
    public int label;

    public AnalyticsWorkerContinuation(AnalyticsWorker analyticsWorker, Continuation continuation) {
        super(continuation);
        this.worker = analyticsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits before control goes back into
        // performWork.
        this.label |= Integer.MIN_VALUE;
        return this.worker.performWork(this);
    }
}
