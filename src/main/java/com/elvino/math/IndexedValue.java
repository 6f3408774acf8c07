/*
 * Pairs an arbitrary, possibly null value with an int index, unvalidated.
 */
package com.elvino.math;

public final class IndexedValue {
    public final Object value;

    public final int index;

    public IndexedValue(Object obj, int i2) {
        this.value = obj;
        this.index = i2;
    }
}
