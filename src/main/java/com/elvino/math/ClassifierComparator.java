/*
 * Orders NamedDescriptor objects by a rank from 0 to 8 and then by name. rankOf picks the rank
 * from a yz1 check and the runtime type, and compare subtracts the ranks. INSTANCE is one shared
 * instance that holds no state.
 */
package com.elvino.math;

import java.util.Comparator;

public final class ClassifierComparator implements Comparator {

    public static final ClassifierComparator INSTANCE = new ClassifierComparator();

    /**
     * Checks run in order, so the first match wins; for jm6 and ca3 a null a0() gives the higher
     * of two ranks, e.g. a jm6 with null a0() ranks 6 and otherwise 5, and anything unmatched
     * ranks 0.
     */
    public static int rankOf(NamedDescriptor namedDescriptor) {
        if (yz1.m(namedDescriptor)) {
            return 8;
        }
        if (namedDescriptor instanceof PickerHost) {
            return 7;
        }
        if (namedDescriptor instanceof jm6) {
            return ((jm6) namedDescriptor).a0() == null ? 6 : 5;
        }
        if (namedDescriptor instanceof ca3) {
            return ((ca3) namedDescriptor).a0() == null ? 4 : 3;
        }
        if (namedDescriptor instanceof z41) {
            return 2;
        }
        return namedDescriptor instanceof h9 ? 1 : 0;
    }

    // Higher-ranked kinds sort first; equal ranks fall back to name order.
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num;
        NamedDescriptor first = (NamedDescriptor) obj;
        NamedDescriptor second = (NamedDescriptor) obj2;
        // For a PickerHost first (rank 7) and a z41 second (rank 2), 2 - 7 = -5, so the PickerHost
        // sorts earlier.
        int rankOf = rankOf(second) - rankOf(first);
        if (rankOf != 0) {
            num = Integer.valueOf(rankOf);
        } else if (yz1.m(first) && yz1.m(second)) {
            num = 0;
        } else {
            int compareTo = first.getName().x.compareTo(second.getName().x);
            if (compareTo != 0) {
                num = Integer.valueOf(compareTo);
            } else {
                num = null;
            }
        }
        return num != null ? num.intValue() : 0;
    }
}
