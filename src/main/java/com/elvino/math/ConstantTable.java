/*
 * Holds a two-element table of long sentinel values, set in the static initializer.
 */
package com.elvino.math;

public abstract class ConstantTable {
    public static final long[] sentinelValues;

    static {
        long j = -9187201950435737345L;
        long j2 = -1;
        sentinelValues = new long[]{j, j2};
        new ConstantFactory(0);
    }
}
