/*
 * Removes entries whose value is REMOVED_MARKER from a p08 in place, keeping the others in order.
 */
package com.elvino.math;

public abstract class SparseArrayCompactor {
    public static final Object REMOVED_MARKER = new Object();

    // Moves the remaining entries forward over the removed ones.
    public static final void compact(p08 array) {
        int size = array.B;
        int[] keys = array.y;
        Object[] values = array.A;
        int kept = 0;

        for (int index = 0; index < size; ++index) {
            Object value = values[index];
            if (value != REMOVED_MARKER) {
                // Example: values [a, MARKER, b] move b to slot 1, null slot 2 and set B to 2.
                // Freed slots are nulled so they keep no references.
                if (index != kept) {
                    keys[kept] = keys[index];
                    values[kept] = value;
                    values[index] = null;
                }

                ++kept;
            }
        }

        // x is cleared because the first B entries no longer hold markers.
        array.x = false;
        array.B = kept;
    }
}
