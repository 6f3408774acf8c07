/*
 * Immutable holder for a flag and two values; the constructor takes the flag before the two
 * values.
 */
package com.elvino.math;

public final class ProcessingResult {
    public final dp first;
    public final vr8 second;
    public final boolean flag;

    public ProcessingResult(boolean z, dp firstValue, vr8 secondValue) {
        this.flag = z;
        this.first = firstValue;
        this.second = secondValue;
    }
}
