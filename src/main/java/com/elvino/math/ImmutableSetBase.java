/*
 * Base for immutable sets, with a factory that picks the shared empty set, a single-element set or
 * a set built through ps3 by element count, and a helper that sizes power-of-two hash tables.
 * Equality is by size and containment, hashing goes through eg3.x, and writeReplace substitutes a
 * qs3 built from toArray().
 */
package com.elvino.math;

import java.util.Set;

public abstract class ImmutableSetBase extends pr3 implements Set, j$.util.Set {

    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    // Smallest power-of-two table size that keeps the load factor below 0.7.
    public static int chooseTableSize(int i2) {
        int max = Math.max(i2, 2);
        if (max < 751619276) {
            int highestOneBit;
            // Starts at the power of two above max - 1 and doubles while 0.7 of it is below max: 7
            // gives 8, then 16, since 5.6 < 7 but 11.2 is not.
            for (highestOneBit = Integer.highestOneBit(max - 1) << 1; 0.7d * highestOneBit < max; highestOneBit <<= 1) {
            }
            return highestOneBit;
        }
        // From 751619276, which is 0.7 times 2^30 rounded down, only 2^30 fits; counts of 2^30 or
        // more are rejected.
        if (!(max < 1073741824)) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    public static ImmutableSetBase construct(int i2, int i3, Object... objArr) {
        if (i2 == 0) {
            return zz6.Y;
        }
        int i4 = 0;
        if (i2 != 1) {
            rs3 rs3Var = new ps3(i3);
            while (i4 < i2) {
                Object obj = objArr[i4];
                // A null element fails here with NullPointerException.
                obj.getClass();
                rs3Var = rs3Var.a(obj);
                i4++;
            }
            return rs3Var.d().c();
        }
        Object obj2 = objArr[0];
        return new SingletonImmutableSet(obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean containsAll;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ImmutableSetBase) && isEmptySet() && ((ImmutableSetBase) obj).isEmptySet() && hashCode() != obj.hashCode()) {
            return false;
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // A set whose lookups throw for a null or foreign element counts as unequal
                // instead of propagating the error.
                try {
                    if (size() == set.size()) {
                        containsAll = containsAll(set);
                        if (containsAll) {
                            return true;
                        }
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return eg3.x(this);
    }

    public boolean isEmptySet() {
        return this instanceof zz6;
    }

    @Override
    public Object writeReplace() {
        return new qs3(toArray());
    }
}
