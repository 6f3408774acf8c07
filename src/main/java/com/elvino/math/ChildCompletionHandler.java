/*
 * Job node that connects a child job to its parent. When the job it is attached to completes, the
 * parent is told through childCompleted; a child's exception goes to childCancelled on the
 * attached job.
 */
package com.elvino.math;

import kotlin.Unit;

public final class ChildCompletionHandler extends CancellingJobNode implements ChildJob {
    public final ParentHandle parent;

    public ChildCompletionHandler(JobSupport jobSupport) {
        this.parent = jobSupport;
    }

    @Override
    public final boolean handleChildException(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final Object invoke(Object obj) {
        onCompleted((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCompleted(Throwable th) {
        JobSupport job = getJob();
        // The cast holds because the constructor accepts only a JobSupport.
        JobSupport jobSupport = (JobSupport) this.parent;
        jobSupport.childCompleted(job);
    }
}
