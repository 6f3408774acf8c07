/*
 * Immutable holder of a start time, an end time and an active flag.
 */
package com.elvino.math;

public final class TimeRange {
    public final long startTime;
    public final long endTime;
    public final boolean isActive;

    public TimeRange(long j, long j2, boolean z) {
        this.startTime = j;
        this.endTime = j2;
        this.isActive = z;
    }
}
