/*
 * An immutable pair of two values with null-tolerant equality and hashing.
 */
package com.elvino.math;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof check, so the result is false and nothing is
        // dereferenced.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return EqualityUtils.areEqual(pair.first, this.first) && EqualityUtils.areEqual(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // Null parts hash as 0 and the two hashes are XORed. Swapped pairs therefore collide: (a,
        // b) and (b, a) share a hash, and (x, x) always hashes to 0.
        return (obj2 != null ? obj2.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
