/*
 * Immutable pair of a long and a PairedValue, with no behaviour of its own.
 */
package com.elvino.math;

public final class LongValuePair {

    public final long longValue;

    public final PairedValue value;

    public LongValuePair(long j, PairedValue pairedValue) {
        this.longValue = j;
        this.value = pairedValue;
    }
}
