/*
 * ScheduledFuture made from a RejectedExecutionException handed to gr3; it reports zero delay, and
 * compareTo returns -1 for every Delayed, ordering it before the others.
 */
package com.elvino.math;

import java.util.concurrent.Delayed;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CancelledScheduledFuture extends gr3 implements ScheduledFuture {
    public CancelledScheduledFuture(RejectedExecutionException ex) {
        super(ex);
    }

    public long getDelay(TimeUnit unit) {
        return 0L;
    }

    public int compareTo(Object other) {
        // The cast throws ClassCastException if the argument is not a Delayed.
        Delayed delayed = (Delayed) other;
        return -1;
    }
}
