/*
 * Cancellation exception that carries the job being cancelled and optionally chains a cause. Two
 * instances are equal when their message, job and cause match, and hashCode combines the same
 * three values.
 */
package com.elvino.math;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {
    /**
     * Marked transient, so Java serialization leaves the job out.
     */
    public final transient CoroutineJob job;

    public JobCancelledException(String str, Throwable th, CoroutineJob coroutineJob) {
        super(str);
        this.job = coroutineJob;
        // initCause runs only for a non-null cause, so getCause stays null when none is given.
        if (th != null) {
            initCause(th);
        }
    }

    public final boolean equals(Object obj) {
        Object obj2 = this;
        if (obj == obj2) {
            return true;
        }
        if (!(obj instanceof JobCancelledException)) {
            return false;
        }
        JobCancelledException jobCancelledException = (JobCancelledException) obj;
        return CancellableFontContinuation.areEqual(jobCancelledException.getMessage(), getMessage()) && CancellableFontContinuation.areEqual(jobCancelledException.job, this.job) && CancellableFontContinuation.areEqual(jobCancelledException.getCause(), getCause());
    }

    public final Throwable fillInStackTrace() {
        // Stores an empty stack instead of walking the current one, so creating the exception
        // costs no stack capture.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final int hashCode() {
        String message = getMessage();
        CancellableFontContinuation.checkNotNull(message);
        // Combines the hashes as (job*1 + message*31)*31 + cause. For example, message hash 2, job
        // hash 5 and no cause give (5 + 62)*31 + 0 = 2077. A null job throws NullPointerException
        // here.
        int i1 = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        int i = 0;
        if (cause != null) {
            i = cause.hashCode();
        }
        return i1 + i;
    }

    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
