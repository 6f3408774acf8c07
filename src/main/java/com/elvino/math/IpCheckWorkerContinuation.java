/*
 * Continuation state for IpCheckWorker.runCheck, keeping the label, a saved worker and the latest
 * result across suspension.
 */
package com.elvino.math;

import com.elvino.math.data.features.utils.ip.IpCheckWorker;

import kotlin.coroutines.Continuation;

public final class IpCheckWorkerContinuation extends ContinuationImplBase {
    public int label;
    public IpCheckWorker checkWorker;
    public Object result;
    public final IpCheckWorker worker;

    public IpCheckWorkerContinuation(IpCheckWorker ipCheckWorker, Continuation continuation) {
        super(continuation);
        this.worker = ipCheckWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin state-machine convention for marking a
        // resumed call, and runCheck is then re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.worker.runCheck(this);
    }
}
