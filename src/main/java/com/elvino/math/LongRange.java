package com.elvino.math;

/**
 * Closed range of longs from first to last inclusive, where first greater than last means an empty
 * range. Equality and hashing treat every empty range alike, whatever its bounds.
 */
public final class LongRange extends LongInterval {
    static {
        new LongRange(1L, 0L);
    }

    /**
     * Checks if the specified value belongs to this range.
     */
    public final boolean contains(long value) {
        // In an empty range no value meets both bounds, so this returns false. The range 5..5
        // contains only 5.
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongRange) {
            long first = this.first;
            long last = this.last;
            LongRange range = (LongRange) other;
            // Two empty ranges are equal regardless of their bounds.
            if (first > last && range.first > range.last) {
                return true;
            }
            return first == range.first && last == range.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long first = this.first;
        long last = this.last;
        // Every empty range hashes to -1, which matches equals. Otherwise each bound is folded to
        // 32 bits and the first bound is weighted by 31.
        return first > last ? -1 : (int) (31 * (first ^ first >>> 32) + (last >>> 32 ^ last));
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public LongRange(long first, long last) {
        super(first, last);
    }

    protected LongRange() {
        super(0L, 0L);
    }
}
