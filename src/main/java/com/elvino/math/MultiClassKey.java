/*
 * Serves as a value key built from three classes, with equality and hashing over all three.
 */
package com.elvino.math;

public final class MultiClassKey {
    public Class first;

    public Class second;

    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey key = (MultiClassKey) o;
        // first and second are dereferenced directly, so they must be non-null; third is compared
        // through BitmapUtils.equal, and a null third hashes as 0.
        if (!first.equals(key.first)) {
            return false;
        }
        if (!second.equals(key.second)) {
            return false;
        }
        if (!BitmapUtils.equal(third, key.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built with multiplier 31: 31 * (31 * h(first) + h(second)) + h(third).
        return 31 * (first.hashCode() * 31 + second.hashCode()) + (third != null ? third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text includes first and second but not third.
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }
}
