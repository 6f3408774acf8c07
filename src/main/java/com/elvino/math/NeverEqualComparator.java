/*
 * A shared two-argument function that casts both arguments to wt1 and returns Boolean.FALSE for
 * every pair, even identical ones.
 */
package com.elvino.math;

public final class NeverEqualComparator extends zh4 implements l93 {
    public static final NeverEqualComparator INSTANCE = new NeverEqualComparator();

    public NeverEqualComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        wt1 currentValue = (wt1) obj;
        wt1 newValue = (wt1) obj2;
        return Boolean.FALSE;
    }
}
